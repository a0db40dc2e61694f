/*
 * Holds one GPS device's record and passes it between Android components through a Parcel. Plan
 * and generation flags are computed from generationNo and pricePlan, and image file paths from
 * deviceId. Equality and hashing also rest on deviceId alone. writeToParcel fixes the field order
 * that the CREATOR must read back.
 */
package jp.co.oblato.miteneGPS.db.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.geofence.ActionRangeDialog
import app.geofence.ContractStatus
import app.geofence.DeviceLocation
import app.geofence.DisplayMode
import app.geofence.NoticeButtonSetting
import java.io.File
import java.util.Date
import jp.co.oblato.miteneGPS.R
import parcel.EntityCreator

data class GpsDevice(
    @JvmField val id: Int,
    @JvmField val deviceId: Long,
    @JvmField val deviceUpdated: Date?,
    @JvmField val spotUpdated: Date?,
    @JvmField val actionRangeCreated: Date?,
    @JvmField val telleNexUpdated: Date?,
    @JvmField val serialNumber: String,
    @JvmField var name: String,
    @JvmField val authority: Authority,
    @JvmField var contractStatus: ContractStatus,
    @JvmField val nextUpdateDate: Date?,
    @JvmField var mode: OperationMode,
    @JvmField var profileImageType: DisplayMode,
    @JvmField var profileImageUrl: String,
    @JvmField val ecoModeSuggested: NoticeButtonSetting,
    @JvmField val tutorialDisplayed: Boolean,
    @JvmField var sortOrder: Int,
    @JvmField var iconColor: DeviceLocation,
    @JvmField var weakWifiExclusion: WeakWifiExclusion,
    @JvmField val actionRangeDialogInfo: ActionRangeDialog,
    @JvmField val weakWifiSettingSuggested: Boolean,
    @JvmField var payType: PayType?,
    @JvmField val generationNo: Int,
    @JvmField var noticeButtonSetting: Int,
    @JvmField var pricePlan: Int
) : Parcelable {

    /**
     * Computed on every read, not stored. For example, generationNo 3 gives true whatever
     * pricePlan is, and generationNo 5 with pricePlan 1 gives true. generationNo 5 with pricePlan
     * 2 gives false, while isNewGenerationPlanTwo is then true.
     */
    val isSpecialPlan: Boolean
        get() = generationNo == 3 || generationNo == 4 || (generationNo >= 5 && pricePlan == 1)

    val isNewGeneration: Boolean
        get() = generationNo >= 5

    val isNewGenerationPlanTwo: Boolean
        get() = generationNo >= 5 && pricePlan == 2

    /** The device's icon colour under the name the positioning record screen (TOP-S10) reads it by. */
    val markerIcon: DeviceLocation
        get() = iconColor

    /**
     * Both image files are named after deviceId and kept apart by the marker and profile
     * subdirectories, so deviceId 42 gives marker/42.png here and profile/42.png below.
     */
    fun getMarkerFile(context: Context): File {
        val dir = context.getExternalFilesDir("marker")
        return File(dir, "$deviceId.png")
    }

    fun getProfileImageFile(context: Context): File {
        val dir = context.getExternalFilesDir("profile")
        return File(dir, "$deviceId.png")
    }

    /**
     * Replaces the data-class equality, which would compare every constructor field, so copies
     * differing in name, sortOrder or any other field still match. hashCode uses the same key so
     * hash sets and maps stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is GpsDevice) {
            deviceId == other.deviceId
        } else false
    }

    override fun hashCode(): Int {
        return deviceId.hashCode()
    }

    enum class Authority {
        Owner, Follower
    }

    /**
     * Unknown has no short-name string resource, so shortNameRes is null for it and callers must
     * handle that.
     */
    enum class OperationMode(val shortNameRes: Int? = null) {
        Unknown,
        HighFreq(R.string.SET_S06_12_3_1),
        PowerSaving(R.string.SET_S06_12_3_2),
        PowerOff(R.string.SET_S06_12_3_3),
        PositionContinuously(R.string.SET_S06_12_3_4)
    }

    enum class WeakWifiExclusion {
        NotExclude, Exclude
    }

    enum class PayType {
        CreditCard, Docomo, Au, Softbank
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null dates are written as -1, so the number of fields in the parcel is the same whichever
     * dates are set.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader must take values in exactly this order, which is not the constructor order:
        // actionRangeCreated and telleNexUpdated come last.
        dest.writeInt(id)
        dest.writeLong(deviceId)
        // Dates are written as -1 when absent.
        dest.writeLong(deviceUpdated?.time ?: -1L)
        dest.writeLong(spotUpdated?.time ?: -1L)
        dest.writeString(serialNumber)
        dest.writeString(name)
        // Enums are written by ordinal, so reordering or inserting constants in any of these enums
        // changes what an existing parcel decodes to.
        dest.writeInt(authority.ordinal)
        dest.writeInt(contractStatus.ordinal)
        dest.writeLong(nextUpdateDate?.time ?: -1L)
        dest.writeInt(mode.ordinal)
        dest.writeInt(profileImageType.ordinal)
        dest.writeString(profileImageUrl)
        dest.writeInt(ecoModeSuggested.ordinal)
        dest.writeInt(if (tutorialDisplayed) 1 else 0)
        dest.writeInt(sortOrder)
        dest.writeInt(iconColor.ordinal)
        dest.writeInt(weakWifiExclusion.ordinal)
        // A null payType is written as -1, as absent dates are.
        dest.writeInt(payType?.ordinal ?: -1)
        // The dialog info is nested as its own Parcelable, with flags value 1 rather than the
        // flags passed in.
        dest.writeParcelable(actionRangeDialogInfo, 1)
        dest.writeInt(if (weakWifiSettingSuggested) 1 else 0)
        dest.writeInt(generationNo)
        dest.writeInt(noticeButtonSetting)
        dest.writeInt(pricePlan)
        dest.writeLong(actionRangeCreated?.time ?: -1L)
        dest.writeLong(telleNexUpdated?.time ?: -1L)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GpsDevice> = EntityCreator(5)
    }

}
