package jp.co.oblato.miteneGPS.push

import android.os.Parcel
import android.os.Parcelable
import jp.co.oblato.miteneGPS.db.entity.Spot
import notification.PushType

/**
 * The data of a push notification, handed from the notification to the screen that shows it
 * (the "payload" extra of MainActivity's intent and the "payload" argument of the top screen):
 * its [type], the device and item it is about, and the spot of a spot notification.
 */
class PayloadModel() : Parcelable {

    var type: PushType? = null
    var deviceId: Long = 0
    var itemId: Long = 0
    var spot: Spot? = null

    constructor(parcel: Parcel) : this() {
        type = parcel.readInt().let { if (it < 0) null else PushType.values()[it] }
        deviceId = parcel.readLong()
        itemId = parcel.readLong()
        spot = parcel.readParcelable(Spot::class.java.classLoader)
    }

    /** The spot of a spot notification. */
    fun data(): Spot? = spot

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type?.ordinal ?: -1)
        dest.writeLong(deviceId)
        dest.writeLong(itemId)
        dest.writeParcelable(spot, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayloadModel> {
        override fun createFromParcel(parcel: Parcel): PayloadModel = PayloadModel(parcel)

        override fun newArray(size: Int): Array<PayloadModel?> = arrayOfNulls(size)
    }
}
