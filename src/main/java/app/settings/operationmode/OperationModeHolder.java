package app.settings.operationmode;

import androidx.lifecycle.b0_2;

import c4.s_2;

/**
 * Pairs a saved-state object with the controller used for navigation.
 */
public final class OperationModeHolder {
    public final b0_2 savedState;
    public final s_2 settings;

    public OperationModeHolder(b0_2 savedStateHandle, s_2 lifecycleScopeOwner) {
        this.savedState = savedStateHandle;
        this.settings = lifecycleScopeOwner;
    }
}
