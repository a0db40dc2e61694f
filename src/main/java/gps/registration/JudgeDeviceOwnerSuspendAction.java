/*
 * Coroutine body that acts on a device-owner judgement response for one serial number and drives
 * the registration screen from it. If the response passes ResponseChecker and reports possible, it
 * navigates to profile setting with the serial and generation number. If it passes but is not
 * possible, it shows a confirmation dialog. If the HTTP call succeeded but the checker rejected
 * it, error 400 or 401 shows a device-ID error and other outcomes go to the view's generic
 * response handling. Every path ends by clearing the view state, and the body never returns the
 * suspended marker.
 */
package gps.registration;

import android.content.Context;

import network.ResponseChecker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import app.dialog.SelectionDialog;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.fragment.BaseFragment;
import app.fragment.FragmentDialogClickListener;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.JudgeDeviceOwner;
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment;

import kotlin.Unit;

import app.settings.operationmode.OperationModeHolder;

import retrofit2.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class JudgeDeviceOwnerSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $serialNumber;
    public final Response<JudgeDeviceOwner.Response> $response;
    public final DeviceOwnerJudgeContext ownerJudgeContext;

    /**
     * Keeps the response, context and serial so that create can rebuild an identical instance for
     * each new continuation.
     */
    public JudgeDeviceOwnerSuspendAction(Response<JudgeDeviceOwner.Response> response, DeviceOwnerJudgeContext onDeviceOwnerJudgeContext, String serialNumber, Continuation continuation) {
        super(2, continuation);
        this.$response = response;
        this.ownerJudgeContext = onDeviceOwnerJudgeContext;
        this.$serialNumber = serialNumber;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new JudgeDeviceOwnerSuspendAction(this.$response, this.ownerJudgeContext, this.$serialNumber, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance through create and runs it at once with Unit, the usual
        // shape of a Kotlin suspend lambda.
        return ((JudgeDeviceOwnerSuspendAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any part of the
        // response is read.
        ResultKt.throwOnFailure(obj);
        DeviceOwnerJudgeContext deviceOwnerJudgeContext = this.ownerJudgeContext;
        Response<JudgeDeviceOwner.Response> response = this.$response;
        if (response == null || !ResponseChecker.isSuccessful(response)) {
            // Reached when the HTTP call succeeded but ResponseChecker rejected it, so the body's
            // error field picks the message; a null response or an HTTP failure goes to the else
            // branch instead.
            if (response != null && response.isSuccessful()) {
                JudgeDeviceOwner.Response errorResponse = (JudgeDeviceOwner.Response) response.body();
                Integer error = errorResponse != null ? errorResponse.getError() : null;
                // Errors 401 and 400 both fall through to the device-ID error below, while a null
                // body, a null error or any other code goes to handleResponse; for example, error
                // 500 returns early after clearState, and 401 shows SET_S02_6.
                if (error == null || error.intValue() != 401) {
                    if (errorResponse == null) {
                        ((BaseFragment) deviceOwnerJudgeContext.view).handleResponse(response);
                        ((BaseFragment) deviceOwnerJudgeContext.view).clearState();
                        // The early return skips the final clearState, so the state is cleared
                        // here first.
                        return Unit.INSTANCE;
                    }
                    Integer errorCode = errorResponse.getError();
                    if (errorCode == null || errorCode.intValue() != 400) {
                        ((BaseFragment) deviceOwnerJudgeContext.view).handleResponse(response);
                        ((BaseFragment) deviceOwnerJudgeContext.view).clearState();
                        return Unit.INSTANCE;
                    }
                }
                SettingView settingView = deviceOwnerJudgeContext.view;
                Integer messageId = new Integer(R.string.SET_S02_6);
                ((GpsDeviceRegistrationFragment) settingView).showDeviceIdError(messageId);
            } else {
                ((BaseFragment) deviceOwnerJudgeContext.view).handleResponse(response);
            }
        } else {
            JudgeDeviceOwner.Response judgeResponse = (JudgeDeviceOwner.Response) response.body();
            // Only a body that reports possible may proceed; a missing body or a refusal shows
            // the SET_D11 dialog.
            if (judgeResponse != null && judgeResponse.getPossible()) {
                OperationModeHolder operationModeHolder = deviceOwnerJudgeContext.settingsStore;
                JudgeDeviceOwner.Response generationResponse = (JudgeDeviceOwner.Response) response.body();
                // The body is read a second time, and the fallback generation 1 applies only if
                // that read yields null.
                ActionTransitionToGpsDeviceProfileSetting directions = new ActionTransitionToGpsDeviceProfileSetting(this.$serialNumber, generationResponse != null ? generationResponse.getGenerationNo() : 1);
                // The navigation uses the holder's settings and savedState fields and passes them
                // to the extension together with the directions.
                NavController_ExtensionKtKt.resumedNavigation(operationModeHolder.settings, operationModeHolder.savedState, directions);
            } else {
                GpsDeviceRegistrationFragment gpsDeviceRegistrationFragment = (GpsDeviceRegistrationFragment) deviceOwnerJudgeContext.view;
                Context context = gpsDeviceRegistrationFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                SelectionDialog selectionDialog = new SelectionDialog(context, "SET_D11");
                selectionDialog.setTitle(R.string.SET_D11_1);
                selectionDialog.setMessage(R.string.SET_D11_2);
                // The positive button gets a listener built from the value 1 and the fragment,
                // while the negative button has no listener.
                selectionDialog.setPositiveButton(R.string.SET_D11_3, new FragmentDialogClickListener(1, gpsDeviceRegistrationFragment));
                selectionDialog.setNegativeButton(R.string.SET_D11_4, null);
                selectionDialog.show();
            }
        }
        ((BaseFragment) deviceOwnerJudgeContext.view).clearState();
        return Unit.INSTANCE;
    }
}
