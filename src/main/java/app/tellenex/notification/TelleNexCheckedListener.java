/*
 * A switch listener for one row of the out-of-range notification settings. Position 0 toggles the
 * out-of-range flag, and any other position toggles the holiday flag. When a device is loaded and
 * the switch differs from the stored flag, it writes the new flag into the Notification. It then
 * asks the fragment's presenter to send notificationSetting, together with a TelleNexCallback
 * carrying isChecked and the row index 0 or 1.
 */
package app.tellenex.notification;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.api.param.sub.Notification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.set.s35.TelleNexNotificationSettingFragment;

public final class TelleNexCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final DeviceNotification.Response notificationSetting;
   public final Notification notification;
   public final TelleNexNotificationSettingFragment fragment;
   public final int position;

   public TelleNexCheckedListener(TelleNexNotificationSettingFragment fragment, Notification notification, DeviceNotification.Response notificationSetting, int position) {
      this.position = position;
      this.fragment = fragment;
      this.notification = notification;
      this.notificationSetting = notificationSetting;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      int position = this.position;
      DeviceNotification.Response notificationSetting = this.notificationSetting;
      Notification notification = this.notification;
      TelleNexNotificationSettingFragment fragment = this.fragment;
      switch (position) {
         case 0: {
            int flags = TelleNexNotificationSettingFragment.DEFAULT_VALUE;
            GpsDevice device = fragment.getTelleNexViewModel().device;
            // Nothing is sent when no device is loaded or when isChecked already equals the stored
            // flag. Setting the switch to its current value therefore makes no request.
            if (device != null && notification.getOutOfRangeNotification() != isChecked) {
               // The local flag is updated before the request starts, not after it succeeds.
               notification.setOutOfRangeNotification(isChecked);
               TelleNexPresenter presenter = fragment.presenter;
               // An unset presenter throws UninitializedPropertyAccessException, so the throw null
               // after it is never reached.
               if (presenter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("presenter");
                  throw null;
               }
               TelleNexCallback callback = new TelleNexCallback(fragment, notificationSetting, notification, isChecked, 0);
               presenter.updateNotificationSetting(device.deviceId, notificationSetting, callback);
            }
            return;
         }
         // Any position other than 0, including negative ones, maps to the holiday flag and
         // callback index 1.
         default: {
            int flags = TelleNexNotificationSettingFragment.DEFAULT_VALUE;
            GpsDevice device = fragment.getTelleNexViewModel().device;
            if (device != null && notification.getOutOfRangeNotificationHoliday() != isChecked) {
               notification.setOutOfRangeNotificationHoliday(isChecked);
               TelleNexPresenter presenter = fragment.presenter;
               if (presenter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("presenter");
                  throw null;
               }
               TelleNexCallback callback = new TelleNexCallback(fragment, notificationSetting, notification, isChecked, 1);
               presenter.updateNotificationSetting(device.deviceId, notificationSetting, callback);
            }
            return;
         }
      }
   }
}
