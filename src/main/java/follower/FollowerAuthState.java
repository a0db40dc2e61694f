package follower;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.tellenex.notification.PushNotificationService;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s12.FollowerAuthenticationCodeInputFragment;

import app.settings.operationmode.OperationModeHolder;

/**
 * Mutable holder shared by the follower jobs; deviceId and deviceName stay null until a successful
 * judge response fills them in. It is the presenter of the code input screen (the fragment's
 * FollowerAuthPresenter): typing and the next button come here.
 */
public final class FollowerAuthState {
    public Long deviceId;
    public String deviceName;
    public final LifecycleCoroutineScope scope;
    public final FollowerAuthView view;
    public final PushNotificationService repository;
    public final OperationModeHolder dataSource;

    public FollowerAuthState(LifecycleCoroutineScope lifecycleCoroutineScope, FollowerAuthView view, PushNotificationService pushNotificationService, OperationModeHolder deviceActionHandler) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.scope = lifecycleCoroutineScope;
        this.view = view;
        this.repository = pushNotificationService;
        this.dataSource = deviceActionHandler;
    }

    /** The code was edited: an earlier error goes, and next is possible once there is a code. */
    public void onCodeChanged(CharSequence code) {
        FollowerAuthenticationCodeInputFragment fragment = (FollowerAuthenticationCodeInputFragment) view;
        fragment.showCodeError(null);
        fragment.requireView().findViewById(jp.co.oblato.miteneGPS.R.id.btn_next).setEnabled(code != null && code.length() > 0);
    }

    /** Next: asks the server whose code it is (JudgeFollowerCode). */
    public void onClickNext() {
        FollowerCodeLambdaKt.followerCodeLambda((FollowerAuthenticationCodeInputFragment) view).invoke();
    }
}
