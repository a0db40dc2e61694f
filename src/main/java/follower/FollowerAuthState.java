package follower;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.tellenex.notification.PushNotificationService;

import com.prolificinteractive.materialcalendarview.l_2;

import device.DeviceActionHandler;

/**
 * Mutable holder shared by the follower jobs; deviceId and deviceName stay null until a successful
 * judge response fills them in.
 */
public final class FollowerAuthState {
    public Long deviceId;
    public String deviceName;
    public final LifecycleCoroutineScopeImpl scope;
    public final FollowerAuthView view;
    public final PushNotificationService repository;
    public final DeviceActionHandler dataSource;

    public FollowerAuthState(LifecycleCoroutineScopeImpl lifecycleCoroutineScope, FollowerAuthView view, PushNotificationService pushNotificationService, DeviceActionHandler deviceActionHandler) {
        l_2.y(view, "view");
        this.scope = lifecycleCoroutineScope;
        this.view = view;
        this.repository = pushNotificationService;
        this.dataSource = deviceActionHandler;
    }
}
