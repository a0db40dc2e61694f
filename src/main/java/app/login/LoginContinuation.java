package app.login;

import android.content.Context;

import app.settings.operationmode.LocationRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for LocationRepository.login; result and label carry state between
 * suspensions.
 */
public final class LoginContinuation extends ContinuationImpl {

    public Object result;
    public Context context;
    public int label;
    public final LocationRepository owner;

    public LoginContinuation(LocationRepository locationRepository, Continuation continuation) {
        super(continuation);
        this.owner = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the resumption, so login can tell it is being re-entered
        // with this frame rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, null, null, this);
    }
}
