package member;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import device.DeviceActionHandler;

import app.tellenex.notification.PushNotificationService;

/**
 * Ties the member info view to its coroutine scope, the notification service and the device action
 * handler.
 */
public final class MemberInfoPresenter {
    
    public final DeviceActionHandler api;
    public final PushNotificationService repository;
    public final LifecycleCoroutineScopeImpl scope;
    
    public final MemberInfoView view;
    
    public MemberInfoPresenter(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, MemberInfoView memberInfoView, PushNotificationService pushNotificationService, DeviceActionHandler deviceActionHandler) {
        // The view must be non-null; the other arguments are stored unchecked.
        l_2.y(memberInfoView, "view");
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = memberInfoView;
        this.repository = pushNotificationService;
        this.api = deviceActionHandler;
    }
}
