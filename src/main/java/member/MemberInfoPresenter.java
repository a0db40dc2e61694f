/*
 * Holds the member-info screen's lifecycle scope, view, push-notification service and
 * operation-mode holder for the coroutine bodies in this package. HandleResponseContinuation reads
 * view, and SaveUserIdContinuation reads api's nav controller and saved state as well as view.
 */
package member;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.settings.operationmode.OperationModeHolder;

import app.tellenex.notification.PushNotificationService;

public final class MemberInfoPresenter {
    
    public final OperationModeHolder api;
    public final PushNotificationService repository;
    public final LifecycleCoroutineScope scope;
    
    public final MemberInfoView view;
    
    public MemberInfoPresenter(LifecycleCoroutineScope lifecycleCoroutineScopeImpl, MemberInfoView memberInfoView, PushNotificationService pushNotificationService, OperationModeHolder deviceActionHandler) {
        Intrinsics.checkNotNullParameter(memberInfoView, "view");
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = memberInfoView;
        this.repository = pushNotificationService;
        this.api = deviceActionHandler;
    }

    /** The delete button: asks to confirm (SET_D03), whose OK removes the watcher. */
    public void onClickDelete() {
        // The view is cast to MemberInfoFragment here, so any other MemberInfoView implementation
        // throws ClassCastException.
        new MemberInfoLambda((jp.co.oblato.miteneGPS.function.set.s11.MemberInfoFragment) view, 0).invoke();
    }
}
