/*
 * Builds a device-deletion request for one GPS device and launches its handling through the
 * operation-mode holder's scope and context. create copies the captured dependencies, device and
 * reason into a fresh instance bound to the given continuation. invoke builds that instance and
 * runs invokeSuspend once on the calling thread, then returns Unit. invokeSuspend wraps the serial
 * number and reason as a single-item list inside a DeleteAccount.Response, hands it to a
 * DeleteAccountResponseHandler, passes that to ActionDispatcher.launch, and then returns Unit.
 */
package lanlabex;

import app.settings.operationmode.OperationModeHolder;

import scope.CoroutineScope;

import base.Unit;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.api.param.DeleteAccount;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import lambda.SuspendLambda;

import functions.Function2;

import results.CoroutineUtils;

import lists.ColorResolver;

import launcher.ActionDispatcher;

public final class DeleteAccountCoroutine extends SuspendLambda implements Function2 {
    /**
     * Enclosing dependencies; only its dispatcher field is read here.
     */
    public final LanlaBexCancelDependencies this$0;
    public final GpsDevice device;
    /**
     * Deletion reason; it may be null, and in that case an empty string is sent.
     */
    public final String reason;

    public DeleteAccountCoroutine(LanlaBexCancelDependencies lanlaBexCancelDependencies, GpsDevice gpsDevice, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lanlaBexCancelDependencies;
        this.device = gpsDevice;
        this.reason = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LanlaBexCancelDependencies lanlaBexCancelDependencies = this.this$0;
        GpsDevice gpsDevice = this.device;
        String str = this.reason;
        return new DeleteAccountCoroutine(lanlaBexCancelDependencies, gpsDevice, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver scope argument is cast but not used by create, so each invoke starts from
        // the captured fields alone.
        DeleteAccountCoroutine deleteAccountCoroutine = (DeleteAccountCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteAccountCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        OperationModeHolder operationModeHolder = this.this$0.dispatcher;
        // A null reason becomes an empty string. For example, a null reason with serial number X
        // yields one DeleteDevice(X, "") in the list.
        DeleteAccount.Response response = new DeleteAccount.Response(
                ColorResolver.listOf(new DeleteAccount.Response.DeleteDevice(this.device.serialNumber, (str = this.reason) == null ? "" : str))
        );
        DeleteAccountResponseHandler handler = new DeleteAccountResponseHandler(response);
        ActionDispatcher.launch(operationModeHolder.scope, operationModeHolder.coroutineContext, handler);
        return Unit.INSTANCE;
    }
}
