/*
 * Orders values by their natural ordering: each argument is cast to Comparable and checked for
 * null, then compareTo is called. The shared ASCENDING instance and
 * DescendingComparator.DESCENDING return each other from reversed().
 */
package comparators;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        // A non-Comparable argument throws ClassCastException here, before the null checks run.
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.DESCENDING;
    }
}
