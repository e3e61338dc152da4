@file:JvmName("UtilsKt")
@file:JvmMultifileClass

package app.util

/**
 * Appends the flag and the closing text and gives the whole string: the toString of the app's
 * Java value classes ends this way, e.g. "All(selected=" + true + ")".
 */
fun appendBoolAndString(builder: StringBuilder, value: Boolean, suffix: String): String =
    builder.append(value).append(suffix).toString()
