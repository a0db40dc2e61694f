/*
 * Saves a device's notification settings. saveNotificationSetting first calls the view's
 * sendRequest, then launches UpdateNotificationCoroutine on the IO dispatcher in the screen's
 * lifecycle scope. Results reach the view through coroutines such as SendSettingCoroutine, which
 * pass failures to handleResponse, clear the view state and report the outcome to a callback.
 * Because the work runs in the lifecycle scope, it is cancelled when that lifecycle is destroyed.
 */
package app.notifysetting;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.device.DeviceRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleCoroutineScope;
import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

public final class NotificationSettingPresenter
{
	public final NotificationSettingView view;

	public final Context context;

	public final LifecycleCoroutineScopeImpl scope;

	public final DeviceRepository repository;

	public NotificationSettingPresenter(Context context, LifecycleCoroutineScopeImpl lifecycle_scope, NotificationSettingView view, DeviceRepository repository, DeviceRepository geofenceRepository)
	{
		Intrinsics.checkNotNullParameter(view, "view");
		this.context = context;
		this.scope = lifecycle_scope;
		this.view = view;
		this.repository = repository;
	}

	/** As the constructor, for the screens' lifecycleScope (a LifecycleCoroutineScopeImpl). */
	public static NotificationSettingPresenter of(Context context, LifecycleCoroutineScope scope, NotificationSettingView view, DeviceRepository repository, DeviceRepository geofenceRepository)
	{
		return new NotificationSettingPresenter(context, (LifecycleCoroutineScopeImpl) scope, view, repository, geofenceRepository);
	}

	public final void saveNotificationSetting(long deviceId, DeviceNotification.Response notificationSetting, NotificationToggleCallback notificationToggleCallback)
	{
		Intrinsics.checkNotNullParameter(notificationSetting, "notificationSetting");
		((BaseFragment) this.view).sendRequest(null);
		BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateNotificationCoroutine(this, deviceId, notificationSetting, notificationToggleCallback, null));
	}
}
