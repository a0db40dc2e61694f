package follower;

import ai.y_2;

import android.content.Context;

import androidx.lifecycle.z1_2;

import app.dialog.SelectionDialog;
import app.fragment.ActionDialogClickListener;
import app.fragment.BaseFragment;

import com.prolificinteractive.materialcalendarview.l_2;

import eh.v_2;

import ih.e_2;

import jh.a_2;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.JudgeFollowerCode;
import jp.co.oblato.miteneGPS.function.set.s12.FollowerAuthenticationCodeInputFragment;

import kh.i_2;

import network.ResponseChecker;

import ph.d_2;

import q6.b_2;

import retrofit2.Response;

/**
 * Runs on the UI side after the judge-code request and either shows a code error or asks the user
 * to confirm the follower.
 */
public final class JudgeFollowerCodeJob extends i_2 implements d_2 {
    public final Response<JudgeFollowerCode.Response> response;
    public final FollowerAuthState state;

    public JudgeFollowerCodeJob(Response<JudgeFollowerCode.Response> response, FollowerAuthState state, e_2 continuation) {
        super(2, continuation);
        this.response = response;
        this.state = state;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new JudgeFollowerCodeJob(this.response, this.state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        JudgeFollowerCodeJob job = (JudgeFollowerCodeJob) create((y_2) value, (e_2) continuation);
        v_2 unit = v_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        b_2.G0(result);
        Response<JudgeFollowerCode.Response> response = this.response;
        FollowerAuthState followerAuthState = this.state;
        // A null response counts as failure and goes to handleResponse.
        if (l_2.p(response != null ? Boolean.valueOf(ResponseChecker.isSucceeded(response)) : null, Boolean.TRUE)) {
            JudgeFollowerCode.Response response2 = (JudgeFollowerCode.Response) response.b;
            // A successful HTTP call whose body is missing or whose judge flag is false still
            // means a wrong code.
            if (response2 == null || !response2.getJudge()) {
                ((FollowerAuthenticationCodeInputFragment) followerAuthState.view).showCodeError(new Integer(R.string.SET_S12_6));
            } else {
                JudgeFollowerCode.Response response3 = (JudgeFollowerCode.Response) response.b;
                // The user id and mail address are stored in deviceId and deviceName on the state,
                // and FollowerCodeResponseJob later reads them back from there.
                followerAuthState.deviceId = response3 != null ? response3.getUserId() : null;
                JudgeFollowerCode.Response response4 = (JudgeFollowerCode.Response) response.b;
                followerAuthState.deviceName = response4 != null ? response4.getMailAddress() : null;
                String str = followerAuthState.deviceName;
                String str2 = str == null ? "" : str;
                FollowerAuthenticationCodeInputFragment followerAuthenticationCodeInputFragment = (FollowerAuthenticationCodeInputFragment) followerAuthState.view;
                followerAuthenticationCodeInputFragment.getClass();
                z1_2 viewModelLazy = followerAuthenticationCodeInputFragment.viewModelLazy;
                Long deviceId = ((FollowerAuthViewModel) viewModelLazy.getValue()).deviceId;
                // The dialog appears only when the fragment's view model already holds both a
                // device id and a device name; if either is missing, nothing is shown.
                if (deviceId != null) {
                    long longValue = deviceId;
                    String str3 = ((FollowerAuthViewModel) viewModelLazy.getValue()).deviceName;
                    if (str3 != null) {
                        Context contextRequireContext = followerAuthenticationCodeInputFragment.requireContext();
                        l_2.x(contextRequireContext, "requireContext()");
                        SelectionDialog selectionDialog = new SelectionDialog(contextRequireContext, "SET_D04");
                        selectionDialog.setTitle(R.string.SET_D04_TITLE);
                        // The first placeholder is the mail address from the response, or "" when
                        // it is absent; the second is the device name from the view model.
                        String string = followerAuthenticationCodeInputFragment.getString(R.string.SET_D04_MESSAGE, str2, str3);
                        selectionDialog.params.message = string;
                        selectionDialog.setFirstButton(R.string.SET_D04_BUTTON1, null);
                        selectionDialog.setSecondButton(R.string.SET_D04_BUTTON2, new ActionDialogClickListener(followerAuthenticationCodeInputFragment, longValue, 1));
                        selectionDialog.show();
                    }
                }
            }
        } else {
            ((BaseFragment) followerAuthState.view).handleResponse(response);
        }
        ((BaseFragment) followerAuthState.view).clearState();
        return v_2.a;
    }
}
