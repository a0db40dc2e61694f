package cancel.confirm

import ai.j0_2
import an.i_2
import ch.ShareData
import fi.o_2
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

internal suspend fun deviceSyncStarter(
    device: GpsDevice,
    presenter: CancelConfirmDependencies,
    updater: ShareData
) {
    // The positioning screen is posted before the sync starts, so it shows while the sync is still
    // running.
    i_2.j1(o_2.a) {
        ShowPositioningCoroutine(presenter)
    }

    // The sync itself runs on the IO dispatcher
    i_2.j1(j0_2.b) {
        deviceSyncCoroutine(device, presenter, updater)
    }
}
