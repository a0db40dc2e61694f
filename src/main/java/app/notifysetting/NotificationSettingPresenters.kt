package app.notifysetting

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.device.DeviceRepository
import app.tortatec.TortaTecToggle
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.function.set.s09.LorbeVanNotificationSettingFragment

/** Makes the spot notification screen's presenter (as its constructor, from a fragment's lifecycleScope). */
fun NotificationSettingPresenter(
    context: Context,
    scope: LifecycleCoroutineScope,
    view: NotificationSettingView,
    deviceRepository: DeviceRepository,
    webRepository: DeviceRepository,
): NotificationSettingPresenter = NotificationSettingPresenter.of(context, scope, view, deviceRepository, webRepository)

/**
 * A spot's switch changed on the spot notification screen ([spot]: that row's toggle, which puts the
 * switch back when the save fails): the channel's spot list is saved with the rest of [response]
 * (TortaTecSaveAction; caseIndex 0 is the mail list, 1 the push list).
 */
fun NotificationSettingPresenter.onTortaTecChanged(
    deviceId: Long,
    response: DeviceNotification.Response,
    spot: TortaTecToggle,
    isMail: Boolean,
) = TortaTecSaveAction(response, view as LorbeVanNotificationSettingFragment, deviceId, if (isMail) 0 else 1)
    .invoke(spot.adapter.notifications, spot)
