package app.report;

import app.compose.util.ComposeUtils;

/**
 * Value type for the screen arguments. Two instances are equal exactly when their deviceId
 * matches, and hashCode follows the same rule.
 */
public final class TelleNexSettingFragmentArgs {
    
    public final long deviceId;
    
    public TelleNexSettingFragmentArgs(long deviceId) {
        this.deviceId = deviceId;
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TelleNexSettingFragmentArgs)) {
            return false;
        }
        return this.deviceId == ((TelleNexSettingFragmentArgs) obj).deviceId;
    }
    
    public final int hashCode() {
        return Long.hashCode(this.deviceId);
    }
    
    public final String toString() {
        return ComposeUtils.appendLongChar(new StringBuilder("TelleNexSettingFragmentArgs(deviceId="), this.deviceId, ')');
    }
}
