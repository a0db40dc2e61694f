/*
 * Routes a range-editor request's Retrofit response from a coroutine to the screen. invokeSuspend
 * reads an error code from the response body, cast to ResponseBase. For codes 401 to 403 it builds
 * a SET_D28 SelectionDialog with a title, a message and one positive button that has no listener.
 * Every other case, including a missing response, body or code, is passed to the view's
 * handleResponse. invoke builds a fresh copy for the given continuation and runs it once,
 * returning Unit.
 */
package rangeedit;

import android.content.Context;

import app.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.SelectionDialog;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class HandleErrorResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final EditTelleNexPresenter holder;
    public final Response response;
    
    /**
     * Takes the response before the presenter, the reverse of the member package's
     * HandleResponseContinuation, so argument order matters when constructing it.
     */
    public HandleErrorResponseContinuation(Response response, EditTelleNexPresenter editTelleNexPresenter, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.holder = editTelleNexPresenter;
    }
    
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleErrorResponseContinuation(this.response, this.holder, continuation);
    }
    
    public final Object invoke(Object obj, Object obj2) {
        HandleErrorResponseContinuation handleErrorResponseContinuation = (HandleErrorResponseContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleErrorResponseContinuation.invokeSuspend(unit);
        return unit;
    }
    
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Response response = this.response;
        ResponseBase body;
        // The code is the body's getError value, not the HTTP status, and it is null when the
        // response or body is null. For example, a body with error 402 opens the dialog, while
        // error 500 or no body at all goes to handleResponse.
        Integer errorCode = (response == null || (body = (ResponseBase) response.body()) == null) ? null : body.getError();
        EditTelleNexPresenter editTelleNexPresenter = this.holder;
        // 401, 402 and 403 get the SET_D28 dialog instead of the generic response handling
        if ((errorCode != null && errorCode.intValue() == 401) || ((errorCode != null && errorCode.intValue() == 402) || (errorCode != null && errorCode.intValue() == 403))) {
            // Needs the view to be an EditTelleNexFragment attached to a context, or
            // requireContext throws.
            Context requireContext = ((EditTelleNexFragment) editTelleNexPresenter.view).requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            SelectionDialog selectionDialog = new SelectionDialog(requireContext, "SET_D28");
            selectionDialog.setTitle(R.string.SET_D28_TITLE);
            selectionDialog.setMessage(R.string.SET_D28_MESSAGE);
            selectionDialog.setPositiveButton(R.string.SET_D28_BUTTON1, null);
            // Nothing waits on the dialog; invokeSuspend returns Unit as soon as show returns.
            selectionDialog.show();
        } else {
            ((BaseFragment) editTelleNexPresenter.view).handleResponse(response);
        }
        return Unit.INSTANCE;
    }
}
