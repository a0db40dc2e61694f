package app.cylelix;

/**
 * Equality and hash depend on deviceId only.
 */
public final class LorbeVanDeleteFragmentArgs {

    public final long deviceId;

    public LorbeVanDeleteFragmentArgs(long deviceId) {
        this.deviceId = deviceId;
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
        // Long.hashCode folds the high and low 32 bits, so equal ids always hash alike.
        return Long.hashCode(deviceId);
    }

    @Override
    public final String toString() {
        return r9.a_2.l(new StringBuilder("LorbeVanDeleteFragmentArgs(deviceId="), deviceId, ')');
    }
}
