/*
 * Orders values in reverse natural order by calling compareTo with the arguments swapped, so
 * compare(1, 2) returns a positive value. Nulls are rejected, and reversed() returns
 * AscendingComparator.ASCENDING instead of wrapping this comparator.
 */
package comparators;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator DESCENDING = new DescendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        // Swapping the arguments inverts the sign without negating the result.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.ASCENDING;
    }
}
