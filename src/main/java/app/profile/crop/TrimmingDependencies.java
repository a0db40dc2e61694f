/*
 * Groups what the crop screen's work needs: the lifecycle scope, the view to clear, and the
 * navigation holder whose NavController and savedState SaveProfileImage uses to go back.
 */
package app.profile.crop;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.OperationModeHolder;

import app.device.DeviceRepository;

public final class TrimmingDependencies {
    public final LifecycleCoroutineScope scope;
    public final ProfileImageView view;
    public final OperationModeHolder navigation;

    public TrimmingDependencies(Context context, LifecycleCoroutineScope scope, ProfileImageView view, DeviceRepository repo, OperationModeHolder navigation) {
        this.scope = scope;
        this.view = view;
        this.navigation = navigation;
    }
}
