package jp.co.oblato.miteneGPS.push

import android.os.Parcel
import android.os.Parcelable

/**
 * The data of a push notification, handed from the notification to the screen that shows it
 * (the "payload" extra of MainActivity's intent and the "payload" argument of the top screen).
 */
class PayloadModel() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayloadModel> {
        override fun createFromParcel(parcel: Parcel): PayloadModel = PayloadModel(parcel)

        override fun newArray(size: Int): Array<PayloadModel?> = arrayOfNulls(size)
    }
}
