/*
 * Provides a JSON-only decoder cast and three bounds checks that report the offending values.
 */
package app.ui7

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder

public fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder ?: error("This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${this::class}")

fun checkIndex(n: Int, c: Int) { if (n < 0 || n >= c) throw IndexOutOfBoundsException("index: $n, size: $c") }
/**
 * The position check allows n == c, so size 3 accepts 0..3 for insertion points, whereas
 * checkIndex accepts only 0..2.
 */
fun checkPositionIndex(n: Int, c: Int) { if (n < 0 || n > c) throw IndexOutOfBoundsException("index: $n, size: $c") }
/**
 * Bounds are checked before order, so s=-1, e=-2 reports IndexOutOfBounds, while s=5, e=3, c=10
 * throws IllegalArgumentException.
 */
fun checkRange(s: Int, e: Int, c: Int) {
    if (s < 0 || e > c) throw IndexOutOfBoundsException("fromIndex: $s, toIndex: $e, size: $c")
    if (s > e) throw IllegalArgumentException("fromIndex: $s > toIndex: $e")
}
