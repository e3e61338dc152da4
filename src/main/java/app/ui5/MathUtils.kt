/*
 * Provides static helpers for image downsampling and target sizing, integer progressions, clamping
 * of Long, Int, Float and Double values, and short decimal formatting. Every member lives in the
 * companion object with @JvmStatic, so Java callers can use them as static methods of the class.
 * The two image methods take the same source and requested sizes but work independently of each
 * other. The clamp helpers throw IllegalArgumentException for an empty range and otherwise return
 * the nearest bound or the value itself. coerceInRange can pass its work to coerceInComparable,
 * and formatDecimal passes the text it builds to NumberFormats.
 */
package app.ui5

import app.contacts.Dimensions
import app.distance2.DistanceFormatter2
import app.numbers.NumberFormats
import java.math.BigDecimal
import java.math.RoundingMode

abstract class MathUtils : DistanceFormatter2 {

    companion object {

        @JvmStatic
        fun calculateInSampleSize(
            width: Int,
            height: Int,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            // A factor of 1 means no downsampling, and it is returned unchanged when the source
            // already fits inside both requested bounds.
            var inSampleSize = 1

            if (height > reqHeight || width > reqWidth) {
                // Halving first keeps both sampled sides at or above the request. For 4000x3000 to
                // 500x500 the halves are 2000 and 1500, the loop goes 1, 2, 4, and stops at 2000/4
                // = 500, giving 4 (1000x750).
                val halfHeight = height / 2
                val halfWidth = width / 2

                // Double the sample size while both half dimensions are still larger
                // than the requested height and width.
                while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth
                ) {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }

        @JvmStatic
        fun calculateTargetSize(
            width: Int,
            height: Int,
            reqWidth: Int,
            reqHeight: Int
        ): Dimensions {

            // Validate width and height arguments.
            if (width == 0 || height == 0) {
                // Zero is rejected so that the aspect-ratio divisions below never divide by zero.
                throw (IllegalArgumentException("Failed to calculate target size! "
                    + "width and height must be greater than zero."))
            }

            // Validate requested width and height.
            if (reqWidth == 0 && reqHeight == 0) {
                // At least one requested side must be given, because a missing side is derived
                // from the other one and the source aspect ratio.
                throw (IllegalArgumentException("Failed to calculate target size! "
                    + "reqWidth and reqHeight may not both be zero."))
            }

            // Calculate target image dimensions.
            val targetWidth = if (reqWidth != 0) {
                // A nonzero request is used as given, so when both sides are requested the source
                // aspect ratio is not kept.
                reqWidth
            } else {
                ((width.toDouble() / height.toDouble()) * reqHeight).toInt()
            }
            // Example: a 1920x1080 source with reqWidth 960 and reqHeight 0 gives 960 and
            // (1080/1920)*960 = 540. toInt truncates toward zero.
            val targetHeight = if (reqHeight != 0) {
                reqHeight
            } else {
                ((height.toDouble() / width.toDouble()) * reqWidth).toInt()
            }

            return Dimensions(targetWidth, targetHeight)
        }

        @JvmStatic
        infix fun IntRange.withStep(step: Int): IntProgression {
            // The step argument only gives the stride, and it must be positive. The direction
            // comes from the receiver's own step, so (1..10) withStep 3 yields 1, 4, 7, 10.
            require(step > 0) { "Step must be positive, was: $step." }
            val first = this.first
            val last = this.last
            val step = if (this.step > 0) step else -step
            // fromClosedRange moves the last element back onto the stride, so 1..10 with step 4
            // yields 1, 5, 9.
            return IntProgression.fromClosedRange(first, last, step)
        }

        //a..<b
        @JvmStatic
        fun until(from: Int, to: Int): IntRange {
            // Computing to - 1 at Int.MIN_VALUE would overflow to Int.MAX_VALUE, so an empty range
            // is returned instead. until(0, 3) gives 0..2.
            if (to <= Int.MIN_VALUE) return IntRange.EMPTY
            return from..(to - 1)
        }

        /**
         * Counts down by 1 including the end, so 5 downTo 2 yields 5, 4, 3, 2, and the result is
         * empty when to is greater than the receiver.
         */
        @JvmStatic
        infix fun Int.downTo(to: Int): IntProgression = IntProgression.fromClosedRange(this, to, -1)

        @JvmStatic
        fun Long.coerceInRange(range: LongRange): Long {
            // LongRange is checked as Any, as it cannot be a floating point range by its static type
            val anyRange: Any = range
            // For a plain LongRange the else branch clamps: with 0..10, 15 becomes 10, -3 becomes
            // 0 and 7 stays 7.
            return when (anyRange) {
                is ClosedFloatingPointRange<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    coerceInComparable(anyRange as ClosedFloatingPointRange<Long>)
                }
                else -> {
                    // A range whose start is greater than its end is rejected before any
                    // comparison is made.
                    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
                    else if (this < range.start) range.start
                    else if (this > range.endInclusive) range.endInclusive
                    else this
                }
            }
        }

        @JvmStatic
        fun <T : Comparable<T>> T.coerceInComparable(range: ClosedFloatingPointRange<T>): T {
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            return when {
                // Ordering goes through the range's own lessThanOrEquals, so "at most start but
                // not at least start" means strictly below start. Equal values fall through and
                // are returned unchanged.
                range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this) -> range.start // this < min
                range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive) -> range.endInclusive // this > max
                else -> this
            }
        }

        @JvmStatic
        fun Long.coerceAtMost(maximumValue: Long): Long {
            return if (this > maximumValue) maximumValue else this
        }

        @JvmStatic
        fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
            // Equal bounds are allowed and collapse any value onto that bound. Only minimum >
            // maximum throws.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return when {
                this < minimumValue -> minimumValue
                this > maximumValue -> maximumValue
                else -> this
            }
        }

        @JvmStatic
        fun Float.coerceAtMost(maximumValue: Float): Float {
            return if (this > maximumValue) maximumValue else this
        }

        @JvmStatic
        fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
            // Same contract as the Double overload: the bounds are checked first, then the value
            // is clamped to the nearer bound.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return when {
                this < minimumValue -> minimumValue
                this > maximumValue -> maximumValue
                else -> this
            }
        }

        @JvmStatic
        fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
            // Example: 15.coerceIn(0, 10) gives 10, and 5.coerceIn(10, 0) throws.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return when {
                this < minimumValue -> minimumValue
                this > maximumValue -> maximumValue
                else -> this
            }
        }

        @JvmStatic
        fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
            // Long version of the same rule. The bound check runs even when the value already lies
            // between the two arguments.
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return when {
                this < minimumValue -> minimumValue
                this > maximumValue -> maximumValue
                else -> this
            }
        }

        /**
         * Raises values below the minimum and returns everything else unchanged. There is no upper
         * bound to check, so it never throws.
         */
        @JvmStatic
        fun Float.coerceAtLeast(minimumValue: Float): Float =
            if (this < minimumValue) minimumValue else this

        @JvmStatic
        fun formatDecimal(value: Float): String {

            // Counts the characters of the truncated integer part, a minus sign included. 12.345f
            // gives "12", so len is 2.
            val len = value.toInt().toString().length
            // A three-character integer part (100 to 999, or -99 to -10) is formatted by
            // NumberFormats.format instead of by the scale below.
            return if (len == 3) {
                NumberFormats.format(value, true).toString()

            } else {
                // Aims at about three digits in total: len 1 keeps 2 decimals, len 2 keeps 1, and
                // len 4 or more keeps 0. 12.345f becomes "%.1f", which gives "12.3" before
                // NumberFormats.clean. String.format uses the default locale's decimal separator.
                val scale: Int = maxOf(3 - len, 0)
                val decimal = BigDecimal(value.toDouble())
                decimal.setScale(scale, RoundingMode.HALF_UP)
                NumberFormats.clean(String.format("%.${scale}f", decimal))
            }

        }
    }
}
