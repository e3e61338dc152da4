/*
 * Shared empty arrays, an argument check that always throws, and binary searches over the sorted
 * prefix of an Int or Long array.
 */
package arrays

object ArrayUtils {
    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_LONGS = LongArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmStatic
    fun requireArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    // Searches the first size elements; returns the index, or the inverted insertion point.
    @JvmStatic
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var end = size - 1
        var lo = 0
        var mid: Int
        while (lo <= end) {
            // `ushr` binds looser than `+`, so this is `(lo + end) ushr 1`; the unsigned shift
            // keeps the midpoint right even if the sum overflows.
            mid = lo + end ushr 1
            val midElem = array[mid]
            if (midElem < value) {
                lo = mid + 1
                continue
            } else if (midElem > value) {
                end = mid - 1
                continue
            }
            return mid
        }
        // For example, seeking 5 in [1, 3, 7] narrows to lo = 2, so this returns -3; `inv()` of
        // the result gives back insertion point 2.
        return lo.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var end = size - 1
        var lo = 0
        var mid: Int
        while (lo <= end) {
            mid = lo + end ushr 1
            val midElem = array[mid]
            if (midElem < value) {
                lo = mid + 1
                continue
            } else if (midElem > value) {
                end = mid - 1
                continue
            }
            return mid
        }
        return lo.inv()
    }
}
