/*
 * Finishes a notification setting request from its result. A successful response reports true to
 * the callback. A missing or failed response is first passed to the view's response handling and
 * then reports false. In both cases the view's state is cleared afterwards, so the presenter's
 * view must be a BaseFragment.
 */
package app.notification.setting;

import network.ResponseChecker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.fragment.BaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * 音声通知周知 通知許可設定の送信結果を処理するActionクラス
 */
public final class SaveNotificationSettingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final Function1 callback;
    public final VoiceMessageNotificationSettingPresenter presenter;

    public SaveNotificationSettingAction(Response response, Function1 callback,
            VoiceMessageNotificationSettingPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.callback = callback;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Function1 callback = this.callback;
        VoiceMessageNotificationSettingPresenter presenter = this.presenter;
        return new SaveNotificationSettingAction(response, callback, presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once in a fresh copy with the same response, callback and presenter,
        // returning Unit.
        SaveNotificationSettingAction action =
                (SaveNotificationSettingAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        VoiceMessageNotificationSettingPresenter presenter = this.presenter;
        Function1 callback = this.callback;
        Response response = this.response;
        // A null response counts as a failure; the null check comes first, so ResponseChecker only
        // ever sees a real response.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            callback.invoke(Boolean.TRUE);
        } else {
            ((BaseFragment) presenter.view).handleResponse(response);
            callback.invoke(Boolean.FALSE);
        }
        ((BaseFragment) presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
