/*
 * Delivers the result of a notification-setting request to the screen as a two-argument suspend
 * lambda that runs in one step. If the response passes the ka.a_2.z check, it passes true to the
 * callback. Otherwise the view handles the response and false is passed. In both cases the view's
 * state is cleared afterwards, and create copies the captured response, callback and presenter for
 * each run.
 */
package app.notifysetting;

import app.fragment.BaseFragment;

import eh.v_2;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class SendSettingCoroutine extends kh.i_2 implements ph.d_2 {
    public final NotificationSettingPresenter presenter;
    public final Response response;
    public final Function1 callback;

    public SendSettingCoroutine(Response response, Function1 function1, NotificationSettingPresenter notificationSettingPresenter, ih.e_2 continuation) {
        super(2, continuation);
        this.response = response;
        this.callback = function1;
        this.presenter = notificationSettingPresenter;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        Function1 function1 = this.callback;
        NotificationSettingPresenter notificationSettingPresenter = this.presenter;
        return new SendSettingCoroutine(this.response, function1, notificationSettingPresenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SendSettingCoroutine coroutine = (SendSettingCoroutine) create(obj, (ih.e_2) continuation);
        coroutine.invokeSuspend(v_2.a);
        return v_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        NotificationSettingPresenter notificationSettingPresenter = this.presenter;
        Function1 function1 = this.callback;
        Response response = this.response;
        // A null response skips the check and takes the failure branch, so handleResponse receives
        // null.
        if (response != null && ka.a_2.z(response)) {
            function1.invoke(Boolean.valueOf(true));
        } else {
            ((BaseFragment) notificationSettingPresenter.view).handleResponse(response);
            function1.invoke(Boolean.valueOf(false));
        }
        ((BaseFragment) notificationSettingPresenter.view).clearState();
        return v_2.a;
    }
}
