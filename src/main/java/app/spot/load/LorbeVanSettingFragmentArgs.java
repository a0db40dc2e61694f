/*
 * Typed holder for the screen's single required argument, a long device id, read from a Bundle and
 * compared by value.
 */
package app.spot.load;


public final class LorbeVanSettingFragmentArgs {
    public final long deviceId;

    public LorbeVanSettingFragmentArgs(long deviceId) {
        this.deviceId = deviceId;
    }

    /** Reads the arguments as Safe Args would: "deviceId" (a long). */
    public static LorbeVanSettingFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The class loader is set before any read, so unparcelling uses this class's loader.
        bundle.setClassLoader(LorbeVanSettingFragmentArgs.class.getClassLoader());
        // The key is checked first because getLong returns 0 for a missing key, which would look
        // like a real id.
        if (!bundle.containsKey("deviceId")) {
            throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
        }
        return new LorbeVanSettingFragmentArgs(bundle.getLong("deviceId"));
    }

    public long getDeviceId() {
        return deviceId;
    }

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
        return "LorbeVanSettingFragmentArgs(deviceId=" + deviceId + ')';
    }
}
