package fenvalio

import android.content.DialogInterface
import java.util.Date
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * OK button of the powered-off dialog (TOP_D08) of device [deviceId]: the device's detail opens
 * at its last known position all the same.
 */
class PowerOffDialogListener(
    private val deviceId: Long,
    private val fragment: FenvaLioFragment,
    private val isNormal: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val latest = fragment.getShareData().devicesWithLocations.value
            ?.entries?.find { it.key.deviceId == deviceId }?.value?.firstOrNull() ?: return
        fragment.presenter.requestLocation(deviceId, latest.coordinate.latLng, 15.5f, Date())
    }
}
