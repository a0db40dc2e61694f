package app.tellenex.notification;

import concurrency.DefaultDispatcher;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import launcher.CoroutineLauncher;

import scheduling.CoroutineContextElement;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

public final class TelleNexPresenter {
   public final LifecycleCoroutineScopeImpl scope;
   public final PushNotificationService service;
   public final NotificationSettingListener view;

   public TelleNexPresenter(Context context,
                              LifecycleCoroutineScopeImpl scope,
                              NotificationSettingListener view,
                              PushNotificationService service,
                              PushNotificationService defaultService) {
      l_2.y(view, "view");
      this.scope = scope;
      this.view = view;
      this.service = service;
   }

   /**
    * Shows loading before launching; ResponseResultJob clears it whatever the outcome.
    */
   public final void updateNotificationSetting(long deviceId, DeviceNotification.Response notificationSetting, TelleNexCallback callback) {
      CoroutineLauncher.showLoading(this.view);
      CoroutineContextElement dispatcher = DefaultDispatcher.IO;
      UpdateNotificationSettingJob job = new UpdateNotificationSettingJob(this, deviceId, notificationSetting, callback, null);
      // The request runs on IO inside the lifecycle scope, so it is cancelled when the lifecycle
      // ends.
      CoroutineLauncher.launch(this.scope, dispatcher, null, job, 2);
   }
}
