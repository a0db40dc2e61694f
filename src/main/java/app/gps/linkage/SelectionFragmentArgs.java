/*
 * Value holder for the selection screen's skipAble argument, compared and hashed by that one flag
 * alone.
 */
package app.gps.linkage;

public final class SelectionFragmentArgs {

    public final boolean skipAble;

    public SelectionFragmentArgs(boolean skipAble) {
        this.skipAble = skipAble;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return  (obj instanceof SelectionFragmentArgs) && skipAble == ((SelectionFragmentArgs) obj).skipAble;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, so the two possible values never collide.
        return (skipAble?1:0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("GpsDeviceLinkageSelectionFragmentArgs(skipAble=").append(skipAble).append(')').toString();
    }
}
