package member;

import androidx.lifecycle.q1_2;

import app.fragment.BaseFragment;

import c4.n_2;
import c4.s_2;

import device.DeviceActionHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navigation.ActionDispatcher;

/**
 * Coroutine body that returns the chosen user id to the previous back-stack entry, then leaves
 * this screen.
 */
public final class SaveUserIdContinuation extends SuspendLambda implements Function2 {
    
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
    
    /**
     * Runs the body once with Unit and always returns Unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        SaveUserIdContinuation saveUserIdContinuation = (SaveUserIdContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveUserIdContinuation.invokeSuspend(unit);
        return unit;
    }
    
    /**
     * Completes without suspending; the suspended marker is read but never returned.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        MemberInfoPresenter memberInfoPresenter = this.holder;
        DeviceActionHandler deviceActionHandler = memberInfoPresenter.api;
        s_2 controller = deviceActionHandler.controller;
        n_2 entry = controller.l();
        // With no previous entry or no saved state, the id is dropped but navigation still
        // proceeds.
        if (entry != null) {
            q1_2 state = entry.a();
            if (state != null) {
                // hand the user id back to the previous screen
                state.f(this.userId, "S11UserId");
            }
        }
        // Navigation runs before clearState, so the view is cleared only after the dispatch call
        // returns.
        ActionDispatcher.dispatch(deviceActionHandler.host, controller);
        ((BaseFragment) memberInfoPresenter.view).clearState();
        return Unit.INSTANCE;
    }
}
