/*
 * Screen state for notification settings that is kept across configuration changes: the selected
 * device, the mail flag and the current settings.
 */
package app.tellenex.notification;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class TelleNexViewModel extends ViewModel {
   public GpsDevice device;
   public boolean isMail;
   public DeviceNotification.Response notificationSetting;
}
