package app.leaderboard

/**
 * A comparator that hands each comparison on to what it holds. Kind 2: a two-argument function
 * that answers the order as a number (ranges by sort index, then name). Kind 3: a map, whose
 * Comparable values for the two keys decide their order (a TreeMap of countries by their key).
 */
class DelegatingComparator(val kind: Int, val target: Any) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> ((target as (Any?, Any?) -> Any?).invoke(a, b) as Number).toInt()
        else -> {
            val values = target as Map<Any?, Any?>
            compareValues(values[a] as Comparable<Any>?, values[b] as Comparable<Any>?)
        }
    }
}
