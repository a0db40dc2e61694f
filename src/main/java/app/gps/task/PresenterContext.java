package app.gps.task;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import app.evraro.DeviceActionHandler;

import app.device.DeviceRepository;

/**
 * State shared by the action classes: coroutine scope, view and device handlers.
 */
public final class PresenterContext {
    public PresenterContext(final Context context, final LifecycleCoroutineScopeImpl scope, 
			    DeviceSettingView view,
        final DeviceRepository presenterHelper, final DeviceActionHandler deviceRepository) {
	l_2.y(view, "view");
	this.scope = scope;
        this.view = view;
        this.presenterHelper = presenterHelper;
        this.deviceRepository = deviceRepository;
    }

    public final LifecycleCoroutineScopeImpl scope;
    /**
     * The actions cast view to BaseFragment, so it must be a BaseFragment.
     */
    public final DeviceSettingView view;
    public final DeviceRepository presenterHelper;
    public final DeviceActionHandler deviceRepository;

}
