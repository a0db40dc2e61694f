/*
 * Holds the one required argument of a settings screen, a long device id, and rebuilds it from a
 * navigation Bundle in fromBundle. Equality, the hash and the text form use that id.
 */
package app.report;


public final class TelleNexSettingFragmentArgs {
    
    public final long deviceId;
    
    public TelleNexSettingFragmentArgs(long deviceId) {
        this.deviceId = deviceId;
    }

    /** Reads the arguments as Safe Args would: "deviceId" (a long). */
    public static TelleNexSettingFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(TelleNexSettingFragmentArgs.class.getClassLoader());
        // Presence is tested with containsKey, so a stored id of 0 counts as present, while a
        // missing key throws.
        if (!bundle.containsKey("deviceId")) {
            throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
        }
        return new TelleNexSettingFragmentArgs(bundle.getLong("deviceId"));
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
        return "TelleNexSettingFragmentArgs(deviceId=" + this.deviceId + ')';
    }
}
