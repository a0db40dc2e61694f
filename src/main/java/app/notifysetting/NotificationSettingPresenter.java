package app.notifysetting;

import ai.j0_2;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.device.DeviceRepository;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

/**
 * Presenter for the notification setting screen; it starts saves in the lifecycle scope.
 */
public final class NotificationSettingPresenter
{
	public final NotificationSettingView view;

	public final Context context;

	public final LifecycleCoroutineScopeImpl scope;

	public final DeviceRepository repository;

	/**
	 * geofenceRepository is accepted but not stored.
	 */
	public NotificationSettingPresenter(Context context, LifecycleCoroutineScopeImpl lifecycle_scope, NotificationSettingView view, DeviceRepository repository, DeviceRepository geofenceRepository)
	{
		l_2.y(view, "view");
		this.context = context;
		this.scope = lifecycle_scope;
		this.view = view;
		this.repository = repository;
	}

	public final void saveNotificationSetting(long deviceId, DeviceNotification.Response notificationSetting, NotificationToggleCallback notificationToggleCallback)
	{
		l_2.y(notificationSetting, "notificationSetting");
		// Called on the view before the save starts.
		an.i_2.U0(this.view);
		// The save runs in the given lifecycle scope, so it is tied to that lifecycle.
		an.i_2.A0(this.scope, j0_2.b, null, new UpdateNotificationCoroutine(this, deviceId, notificationSetting, notificationToggleCallback, null), 2);
	}
}
