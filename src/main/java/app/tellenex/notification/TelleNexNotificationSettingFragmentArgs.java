/*
 * Holds the three navigation arguments for the notification settings screen: whether it is the
 * mail variant, the device, and the current notification settings. fromBundle reads them by key.
 * equals, hashCode and toString give value semantics over the three fields.
 */
package app.tellenex.notification;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class TelleNexNotificationSettingFragmentArgs {
   public final DeviceNotification.Response notificationSetting;
   public final GpsDevice device;
   public final boolean isMail;

   public TelleNexNotificationSettingFragmentArgs(boolean isMail, GpsDevice device, DeviceNotification.Response notificationSetting) {
      this.isMail = isMail;
      this.device = device;
      this.notificationSetting = notificationSetting;
   }

   /** Reads what app.notificationsetting.ActionTransitionToTelleNexNotificationSetting puts (as Safe Args' fromBundle). */
   public static TelleNexNotificationSettingFragmentArgs fromBundle(Bundle bundle) {
      // Setting the class loader lets the Bundle unparcel the app's own GpsDevice and
      // DeviceNotification.Response classes.
      bundle.setClassLoader(TelleNexNotificationSettingFragmentArgs.class.getClassLoader());
      // Missing keys give false for isMail and null for device or notificationSetting.
      return new TelleNexNotificationSettingFragmentArgs(bundle.getBoolean("isMail"),
              (GpsDevice) bundle.getParcelable("device"), (DeviceNotification.Response) bundle.getParcelable("notificationSetting"));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TelleNexNotificationSettingFragmentArgs)) {
         return false;
      } else {
         TelleNexNotificationSettingFragmentArgs args = (TelleNexNotificationSettingFragmentArgs)other;
         // Fields compare in the order isMail, device, notificationSetting. The last two use
         // null-tolerant equality.
         if (this.isMail != args.isMail) {
            return false;
         } else if (!Intrinsics.areEqual(this.device, args.device)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.notificationSetting, args.notificationSetting);
         }
      }
   }

   @Override
   public final int hashCode() {
      int mail = this.isMail ? 1 : 0;
      // The hash is (isMail bit * 31 + deviceId hash) * 31 + settings hash. For example, isMail
      // true and deviceId 5 give (31 + 5) * 31 = 1116 plus the settings hash.
      int result = (mail != 0 ? 1 : mail) * 31;
      int combined = (Long.hashCode(this.device.deviceId) + result) * 31;
      return this.notificationSetting.hashCode() + combined;
   }

   @Override
   public final String toString() {
      return "TelleNexNotificationSettingFragmentArgs(isMail=" + this.isMail + ", device=" + this.device + ", notificationSetting=" + this.notificationSetting + ")";
   }
}
