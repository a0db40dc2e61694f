package app.login;

import android.content.Context;

import app.settings.operationmode.LocationRepository;

import continuations.Continuation;

import suspendbase.ContinuationBase;

/**
 * Resumption frame for LocationRepository.request; result and label carry state between
 * suspensions.
 */
public final class LoginContinuation extends ContinuationBase {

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
        // Setting the top bit marks the resumption, so request can tell it is being re-entered
        // with this frame rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, null, null, this);
    }
}
