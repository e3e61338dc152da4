/*
 * Comparison helpers, plus a decoder that names set capture flag bits.
 */
package app.ui5

const val DEFAULT_ORDER = 0

fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
    return when {
        a === b -> 0
        // Nulls sort first: compareNullable(null, x) gives -1, and two nulls give 0.
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b)
    }
}
infix fun <T : Comparable<T>> T.max(bval: T): T {
    // On a tie the receiver is returned.
    if ( this < bval  ) {
        return bval
    } else {
        return this
    }
}

// Flag bits: 4 = image capture, 1 = preview, 2 = video capture
fun Int.captureFlagsToString(): String = arrayListOf<String>().apply {
    // Names come out in bit order 4, 1, 2, so 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE" and 0
    // gives an empty string.
    if ((this@captureFlagsToString and 4) != 0) add("IMAGE_CAPTURE")
    if ((this@captureFlagsToString and 1) != 0) add("PREVIEW")
    if ((this@captureFlagsToString and 2) != 0) add("VIDEO_CAPTURE")
}.joinToString(separator = "|")
