/*
 * Holds the single deviceId navigation argument and rebuilds it from a Bundle. Equality, hash and
 * text all come from deviceId alone, so two instances with the same id compare equal.
 */
package app.cylelix;

public final class LorbeVanDeleteFragmentArgs {

    public final long deviceId;

    public LorbeVanDeleteFragmentArgs(long deviceId) {
        this.deviceId = deviceId;
    }

    /** Reads the arguments as Safe Args would: "deviceId" (a long). */
    public static LorbeVanDeleteFragmentArgs fromBundle(android.os.Bundle bundle) {
        bundle.setClassLoader(LorbeVanDeleteFragmentArgs.class.getClassLoader());
        // Only the key's presence is checked. If the key holds a value that is not a long, getLong
        // returns its default of 0.
        if (!bundle.containsKey("deviceId")) {
            throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
        }
        return new LorbeVanDeleteFragmentArgs(bundle.getLong("deviceId"));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LorbeVanDeleteFragmentArgs)) {
            return false;
        }
        LorbeVanDeleteFragmentArgs other = (LorbeVanDeleteFragmentArgs) o;
        return deviceId == other.deviceId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so deviceId 1 hashes to 1.
        return Long.hashCode(deviceId);
    }

    @Override
    public final String toString() {
        return "LorbeVanDeleteFragmentArgs(deviceId=" + deviceId + ')';
    }
}
