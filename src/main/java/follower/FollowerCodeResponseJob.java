/*
 * Coroutine body that reacts to a ResponseBase reply on the follower code input screen. On success
 * it shows a snackbar and builds a follower MemberInfo from the device id and name that
 * JudgeFollowerCodeJob stored in the shared FollowerAuthState. It leaves that MemberInfo for the
 * previous screen and pops back. A 401 error code in an HTTP-successful body shows a dialog naming
 * the device, other failures go to the fragment's handleResponse, and clearState always runs last.
 */
package follower;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;


import android.content.Context;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dialog.SelectionDialog;
import app.family.model.MemberInfo;
import app.family.model.MemberRole;
import app.fragment.BaseFragment;



import app.settings.operationmode.OperationModeHolder;




import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s12.FollowerAuthenticationCodeInputFragment;


import com.google.android.material.snackbar.Snackbar;

import network.ResponseChecker;



import retrofit2.Response;

/**
 * Extends SuspendLambda with arity 2 so it can run as a coroutine block; response and state are
 * captured when the job is built.
 */
public final class FollowerCodeResponseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response<ResponseBase> response;
    public final FollowerAuthState state;

    public FollowerCodeResponseJob(Response<ResponseBase> response, FollowerAuthState state, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FollowerCodeResponseJob(this.response, this.state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a fresh copy and runs its body at once with Unit as the result; the body has no
        // suspension points, so it finishes within this call.
        FollowerCodeResponseJob job = (FollowerCodeResponseJob) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // The ResponseChecker test comes first. A response it rejects but whose HTTP status is
        // successful is then checked for an error code, and a null response ends in
        // handleResponse.
        if (this.response != null && ResponseChecker.isSuccessful(this.response)) {
            FollowerAuthView followerAuthView = this.state.view;
            String str = this.state.deviceName;
            // A name never filled in by the judge step shows as an empty string.
            if (str == null) {
                str = "";
            }
            FollowerAuthenticationCodeInputFragment followerAuthenticationCodeInputFragment = (FollowerAuthenticationCodeInputFragment) followerAuthView;
            followerAuthenticationCodeInputFragment.getClass();
            View view = followerAuthenticationCodeInputFragment.getView();
            // The snackbar needs a view to attach to, so it is skipped once the fragment's view is
            // gone; the member result and the pop still happen.
            if (view != null) {
                String string = followerAuthenticationCodeInputFragment.getString(R.string.SET_T01_MESSAGE, str);
                Snackbar.make(view, string, Snackbar.LENGTH_SHORT).show();
            }
            OperationModeHolder deviceActionHandler = this.state.dataSource;
            Long deviceId = this.state.deviceId;
            // A missing device id becomes 0.
            long jLongValue = deviceId != null ? deviceId.longValue() : 0L;
            String str2 = this.state.deviceName;
            if (str2 == null) {
                str2 = "";
            }
            deviceActionHandler.getClass();
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.role = MemberRole.Follower;
            // The device id is carried in the MemberInfo's timestamp field.
            memberInfo.timestamp = jLongValue;
            memberInfo.name = str2;
            memberInfo.enabled = true;
            // The result is put on the previous back stack entry before popping, so that screen
            // finds it under S12Item when it returns; with no previous entry nothing is stored,
            // but the pop still happens.
            NavController controller = deviceActionHandler.settings;
            NavBackStackEntry entry = controller.getPreviousBackStackEntry();
            if (entry != null) {
                SavedStateHandle savedState = entry.getSavedStateHandle();
                if (savedState != null) {
                    savedState.set("S12Item", memberInfo);
                }
            }
            NavController_ExtensionKtKt.resumedPopBackStack(controller, deviceActionHandler.savedState);
        } else if (this.response != null && this.response.isSuccessful()) {
            ResponseBase responseBase = (ResponseBase) this.response.body();
            if (responseBase != null) {
                Integer error = responseBase.getError();
                // Only error code 401 leads to the dialog; any other code, and a null body, go to
                // handleResponse.
                if (error != null && error.intValue() == 401) {
                    FollowerAuthView followerAuthView2 = this.state.view;
                    String str3 = this.state.deviceName;
                    if (str3 == null) {
                        str3 = "";
                    }
                    FollowerAuthenticationCodeInputFragment followerAuthenticationCodeInputFragment2 = (FollowerAuthenticationCodeInputFragment) followerAuthView2;
                    followerAuthenticationCodeInputFragment2.getClass();
                    String str4 = ((FollowerAuthViewModel) followerAuthenticationCodeInputFragment2.getViewModelLazy().getValue()).deviceName;
                    // The dialog also needs the view model's device name; without it nothing is
                    // shown and only clearState follows.
                    if (str4 != null) {
                        Context contextRequireContext = followerAuthenticationCodeInputFragment2.requireContext();
                        
                        SelectionDialog selectionDialog = new SelectionDialog(contextRequireContext, "SET_D08");
                        selectionDialog.setTitle(R.string.SET_D08_TITLE);
                        // The message combines the name from the shared state with the name held
                        // by the view model.
                        String string2 = followerAuthenticationCodeInputFragment2.getString(R.string.SET_D08_MESSAGE, str3, str4);
                        selectionDialog.setMessage(string2);
                        selectionDialog.setNegativeButton(R.string.SET_D08_BUTTON1, null);
                        selectionDialog.show();
                    }
                } else {
                    ((BaseFragment) this.state.view).handleResponse(this.response);
                }
            } else {
                ((BaseFragment) this.state.view).handleResponse(this.response);
            }
        } else {
            ((BaseFragment) this.state.view).handleResponse(this.response);
        }
        ((BaseFragment) this.state.view).clearState();
        return Unit.INSTANCE;
    }
}
