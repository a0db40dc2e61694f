/*
 * Groups the context, lifecycle scope, device repository, operation-mode holder and setting view
 * that the owner-judgement coroutine reads from; only the view is null-checked at construction, so
 * the other four may be null.
 */
package gps.registration;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.device.DeviceRepository;
import app.settings.operationmode.OperationModeHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceOwnerJudgeContext {

    public final Context context;
    public final LifecycleCoroutineScope lifecycleScope;
    public final DeviceRepository apiHelper;
    public final OperationModeHolder settingsStore;
    public final SettingView view;

    public DeviceOwnerJudgeContext(Context context, LifecycleCoroutineScope lifecycleCoroutineScopeImpl, SettingView settingView, DeviceRepository deviceRepository, OperationModeHolder operationModeHolder) {
        // Fails fast with the name "view" because the coroutine casts and calls this view on every
        // path it takes.
        Intrinsics.checkNotNullParameter(settingView, "view");
        this.context = context;
        this.lifecycleScope = lifecycleCoroutineScopeImpl;
        this.view = settingView;
        this.apiHelper = deviceRepository;
        this.settingsStore = operationModeHolder;
    }
}
