/*
 * Carries a push notification's data between components as a Parcelable. parseBundle fills it from
 * a push's Bundle, accepting typed or string values, and builds a Spot only when both coordinates
 * parse. writeToParcel and the Parcel constructor move every field in one fixed order, and CREATOR
 * lets Android rebuild the model from a Parcel.
 */
package jp.co.oblato.miteneGPS.push

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.geofence.LatLng2
import app.geofence.SpotType
import jp.co.oblato.miteneGPS.db.entity.Spot
import notification.PushType

/**
 * The data of a push notification, handed from the notification to the screen that shows it
 * (the "payload" extra of MainActivity's intent and the "payload" argument of the top screen):
 * its [type], the device and item it is about, and the spot of a spot notification; a received
 * push also fills the notification's [title], [body] and [channelId] and the device's name
 * ([message]), which the in-app dialogs show.
 */
class PayloadModel() : Parcelable {

    /**
     * Null when the push had no known kind; written to a Parcel as -1.
     */
    var type: PushType? = null
    var deviceId: Long = 0
    var itemId: Long = 0
    var spot: Spot? = null
    var title: String = ""
    var body: String = ""
    var channelId: String = ""
    var message: String = ""

    /**
     * Must read the fields in exactly the order writeToParcel writes them, or every later field is
     * misread.
     */
    constructor(parcel: Parcel) : this() {
        // -1 restores null; any other number is used as an index into PushType.values().
        type = parcel.readInt().let { if (it < 0) null else PushType.values()[it] }
        deviceId = parcel.readLong()
        itemId = parcel.readLong()
        spot = parcel.readParcelable(Spot::class.java.classLoader)
        // readString can yield null, so each string falls back to an empty one to keep the fields
        // non-null.
        title = parcel.readString() ?: ""
        body = parcel.readString() ?: ""
        channelId = parcel.readString() ?: ""
        message = parcel.readString() ?: ""
    }

    /** The spot of a spot notification. */
    fun data(): Spot? = spot

    /**
     * Fills the model from a push's data, typed (the Bundle FCMMessagingService builds) or as
     * strings (a tapped notification's extras). notificationType picks [type]: 1 spot learning,
     * 2 out of range, 3 voice message received, 4 voice message opened, another kind none. False
     * when the push has no notificationType.
     */
    fun parseBundle(bundle: Bundle): Boolean {
        // Calling toString before parsing lets typed and string values both work: an Int 2 and the
        // string "2" both give 2. An absent or unparsable value returns false with no field
        // changed.
        val notificationType = bundle.get("notificationType")?.toString()?.toIntOrNull() ?: return false
        type = when (notificationType) {
            1 -> PushType.SportLearning
            2 -> PushType.OutOfRange
            3 -> PushType.VoiceMessageReceive
            4 -> PushType.VoiceMessageOpen
            else -> null
        }
        deviceId = bundle.get("deviceId")?.toString()?.toLongOrNull() ?: 0
        message = bundle.get("deviceName")?.toString() ?: ""
        // spotId also goes into the Spot built below.
        itemId = bundle.get("spotId")?.toString()?.toLongOrNull() ?: 0
        val lat = bundle.get("spotLat")?.toString()?.toDoubleOrNull()
        val lng = bundle.get("spotLng")?.toString()?.toDoubleOrNull()
        // Without both coordinates no Spot is built, so spot keeps whatever it held, which is null
        // on a fresh model.
        if (lat != null && lng != null) {
            // spotType is the ordinal of SpotType; one beyond it is read as the first
            val spotType = SpotType.values().getOrElse(bundle.get("spotType")?.toString()?.toIntOrNull() ?: 0) { SpotType.values()[0] }
            spot = Spot(itemId, deviceId, false, spotType, bundle.get("spotName")?.toString() ?: "", LatLng2(lat, lng), spotType.defaultRadius, null, null)
        }
        return true
    }

    /** Reads a tapped notification's extras, as [parseBundle] does. */
    fun parse(extras: Bundle): Boolean = parseBundle(extras)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type?.ordinal ?: -1)
        dest.writeLong(deviceId)
        dest.writeLong(itemId)
        dest.writeParcelable(spot, flags)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(channelId)
        dest.writeString(message)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Kotlin exposes it as the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PayloadModel> {
        override fun createFromParcel(parcel: Parcel): PayloadModel = PayloadModel(parcel)

        override fun newArray(size: Int): Array<PayloadModel?> = arrayOfNulls(size)
    }
}
