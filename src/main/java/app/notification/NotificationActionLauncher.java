/*
 * Turns three request methods into actions run by the notification history fragment. Each method
 * first requires a non-null id and url. It then builds a PlaybackStopAction from the fragment, the
 * caller's flags and callback, the id, the url and the stored device. That action goes to the
 * fragment's acquireAndRun together with 200L.
 */
package app.notification;

import app.device.notification.ActionCallback;
import app.device.notification.DeviceNotificationAdapter;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationActionLauncher {
    public final NotificationHistoryFragment fragment;
    public final GpsDevice device;
    public final DeviceNotificationAdapter listener;

    public NotificationActionLauncher(NotificationHistoryFragment fragment, GpsDevice device, DeviceNotificationAdapter listener) {
        this.fragment = fragment;
        this.device = device;
        this.listener = listener;
    }

    public final void startRecording(boolean ifDivert, String id, String url, boolean ifFromNotification, ActionCallback callback) {
        // A null id or url fails here, before the fragment is touched.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        NotificationHistoryFragment fragment = this.fragment;
        // The three methods differ only in the final PlaybackStopAction argument: 0 here, 1 in
        // startPlayback and 2 in stopRecording, so each method must keep its own value.
        fragment.acquireAndRun(200L, new PlaybackStopAction(fragment, ifFromNotification, callback, id, url, device, ifDivert, 0));
    }

    public final void startPlayback(boolean ifDivert, String id, String url, boolean ifFromNotification, ActionCallback callback) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        NotificationHistoryFragment fragment = this.fragment;
        fragment.acquireAndRun(200L, new PlaybackStopAction(fragment, ifFromNotification, callback, id, url, device, ifDivert, 1));
    }

    public final void stopRecording(boolean ifDivert, String id, String url, boolean ifFromNotification, ActionCallback callback) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        NotificationHistoryFragment fragment = this.fragment;
        fragment.acquireAndRun(200L, new PlaybackStopAction(fragment, ifFromNotification, callback, id, url, device, ifDivert, 2));
    }
}
