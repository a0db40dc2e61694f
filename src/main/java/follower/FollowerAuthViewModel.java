/*
 * Holds a device id and name; the follower jobs show their dialogs only when these are set.
 */
package follower;

import androidx.lifecycle.ViewModel;

public final class FollowerAuthViewModel extends ViewModel {
    public Long deviceId;
    public String deviceName;
}
