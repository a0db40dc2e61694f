/*
 * Suspend lambda of arity two whose invoke takes a FlowCollector and a Continuation and only
 * builds a start log text for deviceId. create copies deviceId into a fresh instance bound to the
 * given continuation, and invoke makes that instance and runs invokeSuspend with Unit.
 * invokeSuspend never suspends and returns Unit.INSTANCE.
 */
package app.amplify.observe;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class DeviceFollowerObservation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long deviceId;

    public DeviceFollowerObservation(long deviceId, Continuation continuation) {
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
                (FlowCollector) obj,
                (Continuation) obj2
        )).invokeSuspend(
                Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons WHITE = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the value resumed with is a failure, before any other step
        // runs.
        ResultKt.throwOnFailure(obj);
        Intrinsics.checkNotNullParameter(
                "Amplify DeviceFollower Observation began " + this.deviceId,
                "message"
        );
        return Unit.INSTANCE;
    }
}
