package app.amplify.observe;

import com.prolificinteractive.materialcalendarview.l_2;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import flow.Flow;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;

/**
 * Coroutine body with two parameters that logs the start of follower observation for one device.
 */
public final class DeviceFollowerObservation extends SuspendLambda implements Function2 {
    public final long deviceId;

    public DeviceFollowerObservation(long deviceId, Continuation continuation) {
        // Arity 2: a Flow and a Continuation.
        super(2, continuation);
        this.deviceId = deviceId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceFollowerObservation(
                this.deviceId,
                continuation
        );
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceFollowerObservation) create(
                (Flow) obj,
                (Continuation) obj2
        )).invokeSuspend(
                Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is never returned, because this body never suspends.
        CoroutineSingletons WHITE = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is logged.
        CoroutineUtils.throwOnFailure(obj);
        l_2.y(
                "Amplify DeviceFollower Observation began " + this.deviceId,
                "message"
        );
        return Unit.INSTANCE;
    }
}
