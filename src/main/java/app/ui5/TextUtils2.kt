/*
 * Collects stateless text and unit helpers. packTextRange asks getOffsetRange for an offset range
 * at each of two positions and merges them into one packed Long. The other functions classify code
 * points, convert distances, speeds and durations, hit-test a position against an index's bounds,
 * detect cursor boundaries and format templates leniently. No state is shared, so the functions
 * can be called in any order.
 */
package app.ui5

import com.dralatia.library.view.helpers.DistanceType
import app.dralatia.mappers.AngleMode
import app.ui5.w7_2
import duration.DurationUnit
import m1.K0_2
import o0.b0_2
import S0.c_2
import S0.d_2
import u1.E_2
import u1.G_2
import u1.I_2
import u1.m_2
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.max
import kotlin.math.min

object TextUtils2 {
    @JvmStatic
    fun packTextRange(c: b0_2, startPosition: d_2, endPosition: d_2, selectionMode: Int): Long {
        // The end position is looked up only when the start result does not pass I_2.b; a start
        // that passes short-circuits the call, and the result is I_2.b.
        val startRange = getOffsetRange(c, startPosition, selectionMode)
        val endRange = if (I_2.b(startRange)) I_2.b else
            getOffsetRange(c, endPosition, selectionMode)

        // Each range holds two Ints in a Long, with the upper 32 bits first. The merge keeps the
        // smaller upper half and the larger lower half, so halves (5, 9) and (3, 7) give w7_2.a(3,
        // 9).
        return if (I_2.b(endRange)) I_2.b
        else w7_2.a(min(startRange.shr(32).toInt(), endRange.shr(32).toInt()), max(startRange.and(0xffffffffL).toInt(), endRange.and(0xffffffffL).toInt()))
    }

    @JvmStatic
    fun getOffsetRange(c: b0_2, position: d_2, selectionMode: Int) : Long {
        // Either null lookup ends the call early with I_2.b instead of throwing.
        val word = c.d()?.a?.b ?: return I_2.b
        val position1 = c.c() ?: return I_2.b
        return word.f(position.h(position1.F(0L)), selectionMode, E_2.b)
    }

    @JvmStatic
    fun isPunctuation(codePoint: Int) : Boolean {
        val charType = Character.getType(codePoint)
        // Accepts exactly seven category codes returned by Character.getType; any other category
        // gives false.
        return charType == 23 || charType == 20 || charType == 22 || charType == 30 || charType == 29 || charType == 24 || charType == 21
    }

    /**
     * The no-break space U+00A0 is added because Character.isWhitespace excludes it.
     */
    @JvmStatic
    fun isWhitespace(codePoint: Int): Boolean = Character.isWhitespace(codePoint) || codePoint == 0x00A0

    @JvmStatic
    fun isNewline(codePoint: Int): Boolean {
        if (isWhitespace(codePoint)) {
            val charType = Character.getType(codePoint)
            // Whitespace passes unless its category is 13 or 14 or it is code point 10, so a space
            // (0x20) gives true and 10 gives false. Non-whitespace is always false.
            if (charType != 14 && charType != 13 && codePoint != 10) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun convertDistance(distanceType: DistanceType, distance: Double): Double =
        when (distanceType) {
            DistanceType.METRE -> distance
            // Input is metres; 100 becomes 328.084.
            DistanceType.FEET -> distance * 3.28084
            // 100 becomes 109.361.
            DistanceType.YARDS -> distance * 1.09361
        }

    @JvmStatic
    fun convertSpeed(angleMode: AngleMode, speed: Double): Double =
        when (angleMode) {
            // The input is metres per second, which passes through unchanged; 10 becomes 22.3694
            // here and 36 for kilometres per hour.
            AngleMode.MILES_PER_HOUR -> speed * 2.23694
            AngleMode.METERS_PER_SECOND -> speed
            AngleMode.KILOMETERS_PER_HOUR -> speed * 3.6
        }

    @JvmStatic
    fun formatDuration(duration: Int): Pair<Int, DurationUnit> =
        if (duration >= 120) {
            // Integer division truncates, so both 150 and 179 give (2, HOURS). Anything under 120,
            // including negatives, stays in minutes unchanged.
            Pair(duration.div(60), DurationUnit.HOURS)
        } else {
            Pair(duration, DurationUnit.MINUTES)
        }

    @JvmStatic
    fun m_2.hitTestIndex(position: Long, style: K0_2?) : Int {
        // A null style means zero tolerance, so the position must lie within the bounds exactly.
        val hitTestThresholdPixel: Float = if (style != null) style.f() else 0.0f
        val index = c(c_2.e(position))
        // Returns -1 when c_2.e(position) lies more than the tolerance outside d(index)..b(index),
        // or when c_2.d(position) lies outside -tolerance..d+tolerance. Values exactly on an edge
        // count as inside.
        return if (
            c_2.e(position) < d(index) - hitTestThresholdPixel ||
            c_2.e(position) > b(index) + hitTestThresholdPixel ||
            c_2.d(position) < -hitTestThresholdPixel ||
            c_2.d(position) > d + hitTestThresholdPixel
        ) -1 else index
    }

    @JvmStatic
    fun isCursorBoundary(c: G_2, index: Int): Boolean {
        val line = c.e(index)
        // At index h(line) or d(line, false), c.i and c.a are compared at that index. Anywhere
        // else, c.a is compared at index and index - 1, so index - 1 is read only when index is
        // neither of those two.
        return if (index == c.h(line) || index == c.d(line, false)) {
            c.i(index) != c.a(index)
        } else c.a(index) != c.a(index - 1)
    }

    /**
     * Replaces each "%s" in the template with the next argument; arguments left over are
     * appended in square brackets. Arguments whose toString() throws are logged and replaced.
     */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        // The spread copy lets each argument be replaced by its string without writing into the
        // caller's array.
        val args: Array<Any?> = arrayOf(*args)
        for (i in args.indices) {
            val arg = args[i]
            args[i] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // Builds an identity string from the class name and identity hash so that the
                    // failing toString is not called again.
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + objectToString, e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // Reserves about 16 characters per argument as a capacity guess; the builder still grows
        // if needed.
        val builder = StringBuilder(template.length + args.size * 16)
        var templateStart = 0
        var argIndex = 0
        while (argIndex < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            // When there are fewer placeholders than arguments, the loop stops early and the
            // remaining arguments go to the bracketed list.
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[argIndex])
            // Skips the two characters of "%s". Placeholders beyond the argument count stay as
            // literal text, so ("a %s b %s", 1) gives "a 1 b %s".
            templateStart = placeholderStart + 2
            argIndex++
        }
        builder.append(template, templateStart, template.length)

        // For example, ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
        if (argIndex < args.size) {
            builder.append(" [")
            builder.append(args[argIndex])
            for (i in argIndex + 1 until args.size) {
                builder.append(", ")
                builder.append(args[i])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}
