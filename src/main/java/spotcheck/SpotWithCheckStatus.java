/*
 * Holds a spot's id and name plus a mutable checked flag that starts as false. Equality, hashing
 * and toString all include checked, so an item's hash changes when it is toggled. Items should not
 * be kept in hash-based sets or maps while their state changes.
 */
package spotcheck;



public final /* data */ class SpotWithCheckStatus {
    public final long spotId;
    public final String spotName;
    public boolean checked;

    public SpotWithCheckStatus(long spotId, String spotName) {
        // The name must be non-null; the id has no range check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spotName, "spotName");
        this.spotId = spotId;
        this.spotName = spotName;
        this.checked = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpotWithCheckStatus)) return false;
        SpotWithCheckStatus spotWithCheckStatus = (SpotWithCheckStatus) other;
        if (this.spotId != spotWithCheckStatus.spotId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spotName, spotWithCheckStatus.spotName)) return false;
        return this.checked == spotWithCheckStatus.checked;
    }

    @Override
    public final int hashCode() {
        // For example, with spotId 2, a name hash h and checked true, the hash is (h + 2 * 31) *
        // 31 + 1.
        return (this.checked ? 1 : 0) + (this.spotName.hashCode() + Long.hashCode(this.spotId) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpotWithCheckStatus(spotId=");
        builder.append(this.spotId);
        builder.append(", spotName=");
        builder.append(this.spotName);
        builder.append(", checked=");
        return builder.append(this.checked).append(')').toString();
    }
}
