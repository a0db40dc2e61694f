/*
 * Holds the single deviceId argument of the TelleNex detail screen, read from a navigation Bundle.
 * Equality, hashing and printing all depend on that id alone.
 */
package app.sydetec;



public final class TelleNexDetailArgs {
    public final long deviceId;

    public TelleNexDetailArgs(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TelleNexDetailArgs)) {
            return false;
        }
        return this.deviceId == ((TelleNexDetailArgs) obj).deviceId;
    }

    public int hashCode() {
        // Long.hashCode folds the id's two 32-bit halves, which matches equality on deviceId.
        return Long.hashCode(this.deviceId);
    }

    public String toString() {
        // The printed name says TelleNexDetailFragmentArgs, which differs from the class name.
        StringBuilder builder = new StringBuilder("TelleNexDetailFragmentArgs(deviceId=");
        return builder.append(this.deviceId).append(')').toString();
    }

    /** Reads the arguments as Safe Args would: "deviceId" (a long). */
    public static TelleNexDetailArgs fromBundle(android.os.Bundle bundle) {
        bundle.setClassLoader(TelleNexDetailArgs.class.getClassLoader());
        // A missing key throws IllegalArgumentException rather than falling back to getLong's
        // default of 0, so a screen opened without an id fails at once.
        if (!bundle.containsKey("deviceId")) {
            throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
        }
        return new TelleNexDetailArgs(bundle.getLong("deviceId"));
    }
}
