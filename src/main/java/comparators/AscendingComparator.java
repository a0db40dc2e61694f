package comparators;

import com.prolificinteractive.materialcalendarview.l_2;

import java.util.Comparator;

/**
 * Natural-order comparator; both arguments must be non-null Comparables.
 */
public final class AscendingComparator implements Comparator {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        l_2.y(comparable, "a");
        l_2.y(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.DESCENDING;
    }
}
