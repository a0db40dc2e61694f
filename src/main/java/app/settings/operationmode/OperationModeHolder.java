package app.settings.operationmode;

import androidx.lifecycle.Lifecycle;

import androidx.navigation.NavController;

/**
 * Pairs a saved-state object with the controller used for navigation.
 */
public final class OperationModeHolder {
    public final Lifecycle savedState;
    public final NavController settings;

    public OperationModeHolder(Lifecycle savedStateHandle, NavController lifecycleScopeOwner) {
        this.savedState = savedStateHandle;
        this.settings = lifecycleScopeOwner;
    }

    /** The lifecycle navigation waits for (the name most of the holder's callers read it by). */
    public Lifecycle getLifecycle() {
        return savedState;
    }

    /** Takes [directions] once the screen is resumed. */
    public void navigate(androidx.navigation.NavDirections directions) {
        jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt.resumedNavigation(settings, savedState, directions);
    }

    /** The controller navigation goes through (the name most of the holder's callers read it by). */
    public NavController getNavController() {
        return settings;
    }
}
