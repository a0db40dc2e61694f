package follower;

import action.ActionDispatcher;

import ai.y_2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.q1_2;

import app.dialog.SelectionDialog;
import app.family.model.MemberInfo;
import app.family.model.MemberRole;
import app.fragment.BaseFragment;

import c4.n_2;
import c4.s_2;

import com.prolificinteractive.materialcalendarview.l_2;

import device.DeviceActionHandler;

import eh.v_2;

import ih.e_2;

import jh.a_2;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s12.FollowerAuthenticationCodeInputFragment;

import kh.i_2;

import n9.m_2;

import network.ResponseChecker;

import ph.d_2;

import q6.b_2;

import retrofit2.Response;

/**
 * Handles the result of registering the follower: on success it reports it and passes a MemberInfo
 * back through the previous navigation entry.
 */
public final class FollowerCodeResponseJob extends i_2 implements d_2 {
    public final Response<ResponseBase> response;
    public final FollowerAuthState state;

    public FollowerCodeResponseJob(Response<ResponseBase> response, FollowerAuthState state, e_2 continuation) {
        super(2, continuation);
        this.response = response;
        this.state = state;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new FollowerCodeResponseJob(this.response, this.state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        FollowerCodeResponseJob job = (FollowerCodeResponseJob) create((y_2) value, (e_2) continuation);
        v_2 unit = v_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        b_2.G0(result);
        if (this.response != null && ResponseChecker.isSucceeded(this.response)) {
            FollowerAuthView followerAuthView = this.state.view;
            String str = this.state.deviceName;
            if (str == null) {
                str = "";
            }
            FollowerAuthenticationCodeInputFragment followerAuthenticationCodeInputFragment = (FollowerAuthenticationCodeInputFragment) followerAuthView;
            followerAuthenticationCodeInputFragment.getClass();
            View view = followerAuthenticationCodeInputFragment.getView();
            if (view != null) {
                String string = followerAuthenticationCodeInputFragment.getString(R.string.SET_T01_MESSAGE, str);
                m_2.f(view, string, -1).g();
            }
            DeviceActionHandler deviceActionHandler = this.state.dataSource;
            Long deviceId = this.state.deviceId;
            // A missing user id becomes uuid 0 on the member record.
            long jLongValue = deviceId != null ? deviceId.longValue() : 0L;
            String str2 = this.state.deviceName;
            if (str2 == null) {
                str2 = "";
            }
            deviceActionHandler.getClass();
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.role = MemberRole.Follower;
            memberInfo.uuid = jLongValue;
            memberInfo.name = str2;
            memberInfo.send = true;
            s_2 controller = deviceActionHandler.controller;
            // The member is only delivered if the nav controller has a saved-state entry to write
            // to; ActionDispatcher.dispatch runs either way.
            n_2 entry = controller.l();
            if (entry != null) {
                q1_2 savedState = entry.a();
                if (savedState != null) {
                    // The receiving screen reads the member under the key "S12Item"; both sides
                    // must use the same key.
                    savedState.f(memberInfo, "S12Item");
                }
            }
            ActionDispatcher.dispatch(deviceActionHandler.host, controller);
        } else if (this.response != null && this.response.a.Q1) {
            ResponseBase responseBase = (ResponseBase) this.response.b;
            if (responseBase != null) {
                Integer error = responseBase.getError();
                // Error code 401 in the body shows the SET_D08 dialog, and only when the view
                // model has a device name; every other error goes to generic handling.
                if (error != null && error.intValue() == 401) {
                    FollowerAuthView followerAuthView2 = this.state.view;
                    String str3 = this.state.deviceName;
                    if (str3 == null) {
                        str3 = "";
                    }
                    FollowerAuthenticationCodeInputFragment followerAuthenticationCodeInputFragment2 = (FollowerAuthenticationCodeInputFragment) followerAuthView2;
                    followerAuthenticationCodeInputFragment2.getClass();
                    String str4 = ((FollowerAuthViewModel) followerAuthenticationCodeInputFragment2.viewModelLazy.getValue()).deviceName;
                    if (str4 != null) {
                        Context contextRequireContext = followerAuthenticationCodeInputFragment2.requireContext();
                        l_2.x(contextRequireContext, "requireContext()");
                        SelectionDialog selectionDialog = new SelectionDialog(contextRequireContext, "SET_D08");
                        selectionDialog.setTitle(R.string.SET_D08_TITLE);
                        String string2 = followerAuthenticationCodeInputFragment2.getString(R.string.SET_D08_MESSAGE, str3, str4);
                        selectionDialog.params.message = string2;
                        selectionDialog.setFirstButton(R.string.SET_D08_BUTTON1, null);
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
        return v_2.a;
    }
}
