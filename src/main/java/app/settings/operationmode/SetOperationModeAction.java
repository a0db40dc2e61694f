/*
 * Coroutine body that returns a chosen operation mode to the previous screen and then leaves the
 * current one. It stores the mode in the previous back-stack entry's SavedStateHandle, pops the
 * back stack through the holder's lifecycle, and clears the screen's state. create copies context
 * and mode into a fresh instance, and invoke builds one and runs it at once.
 */
package app.settings.operationmode;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

public final class SetOperationModeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OperationModeContext context;
    public final GpsDevice.OperationMode mode;

    public SetOperationModeAction(OperationModeContext context, GpsDevice.OperationMode operationMode, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.mode = operationMode;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetOperationModeAction(this.context, this.mode, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SetOperationModeAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        OperationModeContext ctx = this.context;
        OperationModeHolder state = ctx.state;
        // getClass only forces a null check on the holder.
        state.getClass();
        GpsDevice.OperationMode mode = this.mode;
        // A null mode throws here, before anything is written or popped.
        Intrinsics.checkNotNullParameter(mode, "mode");
        NavController controller = state.settings;
        NavBackStackEntry entry = controller.getPreviousBackStackEntry();
        // With no previous entry, such as when this screen is the first destination, nothing is
        // stored under "operation_mode", but the pop below still runs.
        if (entry != null) {
            SavedStateHandle stateHandle = entry.getSavedStateHandle();
            if (stateHandle != null) {
                // The value is written before popping, so the previous entry already holds it when
                // it becomes current again.
                stateHandle.set("operation_mode", mode);
            }
        }
        NavController_ExtensionKtKt.resumedPopBackStack(controller, state.savedState);
        BaseFragment fragment = (BaseFragment) ctx.view;
        fragment.clearState();
        return kotlin.Unit.INSTANCE;
    }
}
