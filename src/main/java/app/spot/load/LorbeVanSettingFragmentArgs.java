package app.spot.load;

import app.compose.util.ComposeUtils;

public final class LorbeVanSettingFragmentArgs {
    public final long deviceId;

    public LorbeVanSettingFragmentArgs(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Equality and hash use deviceId only, so two args with the same device compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LorbeVanSettingFragmentArgs)) return false;
        LorbeVanSettingFragmentArgs that = (LorbeVanSettingFragmentArgs) other;
        return deviceId == that.deviceId;
    }

    public int hashCode() {
        return Long.hashCode(deviceId);
    }

    public String toString() {
        return ComposeUtils.appendLongChar(
                new StringBuilder("LorbeVanSettingFragmentArgs(deviceId="), deviceId, ')');
    }
}
