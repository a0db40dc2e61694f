/*
 * Returns a user id to the screen below the member-info screen and then leaves it. invokeSuspend
 * stores the id in the previous back-stack entry's SavedStateHandle and calls resumedPopBackStack
 * on the holder's nav controller with the holder's saved state. It then calls clearState on the
 * view. The store runs before the pop so that it reaches the entry that was below this screen.
 * invoke builds a fresh copy for the given continuation and runs it once, returning Unit.
 */
package member;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.fragment.BaseFragment;




import app.settings.operationmode.OperationModeHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

public final class SaveUserIdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MemberInfoPresenter holder;
    
    public final long userId;
    
    public SaveUserIdContinuation(MemberInfoPresenter memberInfoPresenter, long userId, Continuation continuation) {
        super(2, continuation);
        this.holder = memberInfoPresenter;
        this.userId = userId;
    }
    
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveUserIdContinuation(this.holder, this.userId, continuation);
    }
    
    public final Object invoke(Object obj, Object obj2) {
        SaveUserIdContinuation saveUserIdContinuation = (SaveUserIdContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveUserIdContinuation.invokeSuspend(unit);
        return unit;
    }
    
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any navigation happens.
        kotlin.ResultKt.throwOnFailure(obj);
        MemberInfoPresenter memberInfoPresenter = this.holder;
        OperationModeHolder deviceActionHandler = memberInfoPresenter.api;
        NavController controller = deviceActionHandler.settings;
        // Null when nothing lies below this screen on the back stack; the id is then not stored,
        // but the pop and clearState still run.
        NavBackStackEntry entry = controller.getPreviousBackStackEntry();
        if (entry != null) {
            SavedStateHandle state = entry.getSavedStateHandle();
            if (state != null) {
                // hand the user id back to the previous screen
                state.set("S11UserId", this.userId);
            }
        }
        NavController_ExtensionKtKt.resumedPopBackStack(controller, deviceActionHandler.savedState);
        ((BaseFragment) memberInfoPresenter.view).clearState();
        return Unit.INSTANCE;
    }
}
