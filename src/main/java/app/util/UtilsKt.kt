/*
 * Collects small unrelated helpers. These are constant lookups that throw NullPointerException for
 * unknown inputs, arithmetic and string-building shortcuts, map wrappers, and null-check helpers
 * that raise Kotlin's NPEs when a flag is 0.
 */
@file:JvmName("UtilsKt")
@file:JvmMultifileClass

package app.util

import app.dispatch.StringFormatter
import app.lookup.Lookup
import app.provider.ValueProvider
import app.service.ServiceContainer
import app.sink.ServiceSink
import app.text.TextSource
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.y_2
import n7.S0_2
import n7.j0_2
import n7.x1_2

// Size of one unit in bytes, from the largest unit (1) down to a single byte (5).
fun bytesForUnit(unit: Int): Long {
    // Each step down divides by 1024, so unit 3 gives 1024 * 1024 = 1048576. Any other unit
    // throws.
    return when (unit) {
        1 -> 1099511627776L
        2 -> 1073741824L
        3 -> 1048576L
        4 -> 1024L
        5 -> 1L
        else -> throw NullPointerException()
    }
}

// Maps a 1-based ordinal to its code; the sixth entry maps to 99.
fun codeForOrdinal(ordinal: Int): Int {
    // Ordinals 1 through 5 give ordinal - 1, and anything outside 1 to 6 throws.
    return when (ordinal) {
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        5 -> 4
        6 -> 99
        else -> throw NullPointerException()
    }
}

fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
    // For example, value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
    return (value - origin) * scale + offset
}

fun sum(first: Int, second: Int, third: Int, fourth: Int): Int {
    return first + second + third + fourth
}

fun <T> getFromEnd(offset: Int, list: ArrayList<T>): T {
    // Offset 1 gives the last element, while an offset of 0 or one larger than the size is out of
    // bounds.
    return list[list.size - offset]
}

fun appendChar(c: Char, prefix: String, text: String): String {
    // The result is ordered prefix, text, then the char, so ('!', "a", "b") gives "ab!".
    return StringBuilder(prefix).append(text).append(c).toString()
}

fun appendInt(value: Int, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

fun appendInts(prefix: String, first: Int, separator: String, second: Int): String {
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}

fun appendBoolean(builder: StringBuilder, flag: Boolean, suffix: String): String {
    // Appends into the caller's builder, so that builder keeps the added text after the call
    // returns.
    builder.append(flag)
    builder.append(suffix)
    return builder.toString()
}

fun appendClassName(reflection: y_2, clazz: Class<*>, builder: StringBuilder): String {
    builder.append(reflection.b(clazz))
    return builder.toString()
}

fun requireString(source: TextSource, sourceName: String, lookup: Lookup, lookupName: String): String {
    // Both arguments are null-checked under the given names, and lookup is not used otherwise. A
    // null string from source throws.
    Intrinsics.checkNotNullParameter(source, sourceName)
    Intrinsics.checkNotNullParameter(lookup, lookupName)
    val value = source.getString()
    return value!!
}

fun layoutStateName(state: Int): String {
    // Unknown states return the text "null", not a null reference.
    return when (state) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }
}

fun singleEntryMap(clazz: Class<*>, provider: ValueProvider): HashMap<Class<*>, ValueProvider> {
    val map = HashMap<Class<*>, ValueProvider>()
    map[clazz] = provider
    return map
}

fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
    // The map is copied first, so later changes to the passed map don't show through the returned
    // view.
    return Collections.unmodifiableMap(HashMap(map))
}

fun prepareSession(source: j0_2): S0_2 {
    val session = source.r()
    session.U0()
    session.Z0()
    return session
}

fun throwNpeIfZero(flag: Int) {
    if (flag == 0) {
        Intrinsics.throwJavaNpe()
    }
}

fun throwParameterNpeIfZero(flag: Int, paramName: String) {
    if (flag == 0) {
        // checkNotNullParameter given a null value always throws, naming paramName.
        Intrinsics.checkNotNullParameter(null, paramName)
    }
}

fun forwardAndClose(container: ServiceContainer, sink: ServiceSink, other: ServiceSink) {
    // The value is delivered before the other sink is closed.
    sink.accept(container.get())
    Sinks.close(other)
}

fun checkSession(component: x1_2) {
    component.v().U0()
    component.k0()
}

fun throwExpressionNpeIfZero(flag: Int, expression: String) {
    if (flag == 0) {
        Intrinsics.throwJavaNpe(StringFormatter.concat(expression, " must not be null"))
    }
}
