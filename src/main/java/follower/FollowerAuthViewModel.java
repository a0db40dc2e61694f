package follower;

import androidx.lifecycle.x1_2;

/**
 * Values for the screen's dialogs; both stay null until they are set, and the dialogs are skipped
 * while they are null.
 */
public final class FollowerAuthViewModel extends x1_2 {
    public Long deviceId;
    public String deviceName;
}
