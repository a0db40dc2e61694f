package follower;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Navigation arguments for the follower code input screen; the value-based equals/hashCode make
 * two argument objects with the same id and name interchangeable.
 */
public final class FollowerAuthArgs {
    public final long deviceId;
    public final String deviceName;

    public FollowerAuthArgs(long deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FollowerAuthArgs)) {
                return false;
            }
            FollowerAuthArgs followerAuthArgs = (FollowerAuthArgs) other;
            if (this.deviceId != followerAuthArgs.deviceId || !l_2.p(this.deviceName, followerAuthArgs.deviceName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // deviceName is dereferenced here, so it must not be null, although equals accepts null.
        return this.deviceName.hashCode() + (Long.hashCode(this.deviceId) * 31);
    }

    @Override
    public String toString() {
        return f_2.o(new StringBuilder("FollowerAuthenticationCodeInputFragmentArgs(deviceId=")
                .append(this.deviceId).append(", deviceName="), this.deviceName, ')');
    }
}
