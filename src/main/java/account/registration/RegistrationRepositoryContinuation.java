package account.registration;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds suspended state for the repository's login call.
 */
public final class RegistrationRepositoryContinuation extends ContinuationImpl {


    public Object result;
    public int label;
    public final TelleNexRepository repository;

    public Context context;

    public RegistrationRepositoryContinuation(TelleNexRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return repository.login(null, null, null, this);
    }
}
