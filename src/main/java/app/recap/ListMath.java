/*
 * Reduces collections to one extreme value through a selector function. Two helpers walk
 * WarmUpRecap groups and read the shots of each group's recap data; the other two take any
 * Iterable and compare the selector results by natural order. Results are converted to double,
 * except in maxNonNull, which returns the Comparable itself.
 */
package app.recap;

import java.util.Comparator;
import app.model.WarmUpRecap;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import java.util.Collections;

public abstract class ListMath {
    public static final Comparator NATURAL_ORDER = Comparator.naturalOrder();
    /**
     * Takes the largest selector value across every shot of every group; for groups with shots [3,
     * 7] and [5] it returns 7. It throws NoSuchElementException when the list is empty or any
     * group has no shots.
     */
    public static final double maxOfGroups(ArrayList warmUpGroups, Function1 selector) {
        Iterator groupIterator = warmUpGroups.iterator();
        if (!groupIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Iterator valueIterator = ((Iterable) ((WarmUpRecap) groupIterator.next()).getRecapData().shots).iterator();
        if (!valueIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The first shot seeds the running maximum, so no sentinel such as negative infinity is
        // needed.
        double max = ((Number) selector.invoke(valueIterator.next())).doubleValue();
        while (valueIterator.hasNext()) {
            max = Math.max(max, ((Number) selector.invoke(valueIterator.next())).doubleValue());
        }
        while (groupIterator.hasNext()) {
            Iterator groupValueIterator = ((Iterable) ((WarmUpRecap) groupIterator.next()).getRecapData().shots).iterator();
            if (!groupValueIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            double groupMax = ((Number) selector.invoke(groupValueIterator.next())).doubleValue();
            while (groupValueIterator.hasNext()) {
                groupMax = Math.max(groupMax, ((Number) selector.invoke(groupValueIterator.next())).doubleValue());
            }
            max = Math.max(max, groupMax);
        }
        return max;
    }

    /**
     * Selector results must be mutually comparable Numbers; on equal values the earlier one is
     * kept, because only a strictly greater candidate replaces it. Empty input throws
     * NoSuchElementException.
     */
    public static final double maxOf(Iterable warmUpGroups, Function1 selector) {
        Comparator comparator = NATURAL_ORDER;
        Iterator iterator = warmUpGroups.iterator();
        if (iterator.hasNext()) {
            Object max = selector.invoke(iterator.next());
            while (iterator.hasNext()) {
                Object candidate = selector.invoke(iterator.next());
                if (comparator.compare(max, candidate) < 0) {
                    max = candidate;
                }
            }
            return ((Number) max).doubleValue();
        }
        throw new NoSuchElementException();
    }

    /**
     * Mirrors maxOf: only a strictly smaller candidate replaces the current minimum, so for values
     * 4, 2, 2 the first 2 is kept.
     */
    public static final double minOf(Iterable warmUpGroups, Function1 selector) {
        Comparator comparator = NATURAL_ORDER;
        Iterator iterator = warmUpGroups.iterator();
        if (iterator.hasNext()) {
            Object min = selector.invoke(iterator.next());
            while (iterator.hasNext()) {
                Object candidate = selector.invoke(iterator.next());
                if (comparator.compare(min, candidate) > 0) {
                    min = candidate;
                }
            }
            return ((Number) min).doubleValue();
        }
        throw new NoSuchElementException();
    }

    public static final int EMPTY_COUNT = 0;

    /**
     * Flattens all group entries and drops those whose selector result is null. It then returns
     * the largest remaining value, or null when none is left.
     */
    public static final Comparable maxNonNull(ArrayList warmUpGroups, Function1 selector) {
        ArrayList allMetrics = new ArrayList();
        Iterator groupIterator = warmUpGroups.iterator();
        while (groupIterator.hasNext()) {
            WarmUpRecap group = (WarmUpRecap)groupIterator.next();
            allMetrics.addAll(group.getRecapData().shots);
        }
        ArrayList nonNullMetrics = new ArrayList();
        Iterator metricIterator = allMetrics.iterator();
        while (metricIterator.hasNext()) {
            Object metric = metricIterator.next();
            Object result = selector.invoke(metric);
            if (result != null) {
                nonNullMetrics.add(result);
            }
        }
        // Collections.max would throw on an empty list, so that case is answered here instead.
        Comparable max = nonNullMetrics.isEmpty() ? null : (Comparable) Collections.max(nonNullMetrics);
        return max;
    }

    public static final int EMPTY_INDEX = 0;
}
