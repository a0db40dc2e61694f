package app.profile.crop;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import action.DeviceActionHandler;

import app.device.DeviceRepository;

/**
 * Holds what the trimming coroutines need; the context and repository arguments are accepted but
 * not kept.
 */
public final class TrimmingDependencies {
    public final LifecycleCoroutineScopeImpl scope;
    public final ProfileImageView view;
    public final DeviceActionHandler navigation;

    public TrimmingDependencies(Context context, LifecycleCoroutineScopeImpl scope, ProfileImageView view, DeviceRepository repo, DeviceActionHandler navigation) {
        this.scope = scope;
        this.view = view;
        this.navigation = navigation;
    }
}
