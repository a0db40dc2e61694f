/*
 * Coordinates notification-setting updates for a view. updateNotificationSetting first calls
 * sendRequest on the view. It then launches an UpdateNotificationSettingJob on the IO dispatcher
 * within the lifecycle scope, so the job is cancelled along with that lifecycle.
 */
package app.tellenex.notification;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.fragment.BaseFragment;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;



import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

public final class TelleNexPresenter {
   public final LifecycleCoroutineScope scope;
   public final PushNotificationService service;
   public final NotificationSettingListener view;

   public TelleNexPresenter(Context context,
                              LifecycleCoroutineScope scope,
                              NotificationSettingListener view,
                              PushNotificationService service,
                              PushNotificationService defaultService) {
      // Of the arguments, only scope, view and service are kept, and view must be non-null.
      Intrinsics.checkNotNullParameter(view, "view");
      this.scope = scope;
      this.view = view;
      this.service = service;
   }

   public final void updateNotificationSetting(long deviceId, DeviceNotification.Response notificationSetting, TelleNexCallback callback) {
      ((BaseFragment) this.view).sendRequest(null);
      UpdateNotificationSettingJob job = new UpdateNotificationSettingJob(this, deviceId, notificationSetting, callback);
      BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> job.run(continuation));
   }
}
