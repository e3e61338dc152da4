// Stand-in for Urban Airship's com.urbanairship.UALog (the SDK is not served by a registry): the
// SDK's logger, writing to android.util.Log under the tag "UALib". Messages may carry
// String.format arguments or be given as lambdas.
package com.urbanairship

import android.util.Log

/**
 * Writes to android.util.Log under tag, dropping any priority below logLevel. Format-string
 * variants call String.format only when arguments are given. Lambda variants build the message
 * only when it will be written. A throwable's stack trace goes after a newline, and a null message
 * is written as empty.
 */
object UALog {
    /** The lowest priority that is written (android.util.Log levels). */
    @JvmStatic
    var logLevel: Int = Log.INFO

    @JvmField
    var tag: String = "UALib"

    @JvmStatic
    fun log(priority: Int, throwable: Throwable?, message: String?) {
        if (priority < logLevel) return
        val text = message ?: ""
        if (throwable == null) Log.println(priority, tag, text)
        else Log.println(priority, tag, text + "\n" + Log.getStackTraceString(throwable))
    }

    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else String.format(message, *args)

    @JvmStatic
    fun log(priority: Int, throwable: Throwable?, message: () -> String) {
        if (priority >= logLevel) log(priority, throwable, message())
    }

    @JvmStatic fun v(message: String, vararg args: Any?) = log(Log.VERBOSE, null, format(message, args))
    @JvmStatic fun v(t: Throwable?, message: String, vararg args: Any?) = log(Log.VERBOSE, t, format(message, args))
    @JvmStatic fun v(message: () -> String) = log(Log.VERBOSE, null, message)
    @JvmStatic fun v(t: Throwable?, message: () -> String) = log(Log.VERBOSE, t, message)

    @JvmStatic fun d(message: String, vararg args: Any?) = log(Log.DEBUG, null, format(message, args))
    @JvmStatic fun d(t: Throwable?, message: String, vararg args: Any?) = log(Log.DEBUG, t, format(message, args))
    @JvmStatic fun d(message: () -> String) = log(Log.DEBUG, null, message)
    @JvmStatic fun d(t: Throwable?, message: () -> String) = log(Log.DEBUG, t, message)

    @JvmStatic fun i(message: String, vararg args: Any?) = log(Log.INFO, null, format(message, args))
    @JvmStatic fun i(t: Throwable?, message: String, vararg args: Any?) = log(Log.INFO, t, format(message, args))
    @JvmStatic fun i(message: () -> String) = log(Log.INFO, null, message)
    @JvmStatic fun i(t: Throwable?, message: () -> String) = log(Log.INFO, t, message)

    @JvmStatic fun w(message: String, vararg args: Any?) = log(Log.WARN, null, format(message, args))
    @JvmStatic fun w(t: Throwable?, message: String, vararg args: Any?) = log(Log.WARN, t, format(message, args))
    @JvmStatic fun w(t: Throwable) = log(Log.WARN, t, t.message)
    @JvmStatic fun w(message: () -> String) = log(Log.WARN, null, message)
    @JvmStatic fun w(t: Throwable?, message: () -> String) = log(Log.WARN, t, message)

    @JvmStatic fun e(message: String, vararg args: Any?) = log(Log.ERROR, null, format(message, args))
    @JvmStatic fun e(t: Throwable?, message: String, vararg args: Any?) = log(Log.ERROR, t, format(message, args))
    @JvmStatic fun e(t: Throwable) = log(Log.ERROR, t, t.message)
    @JvmStatic fun e(message: () -> String) = log(Log.ERROR, null, message)
    @JvmStatic fun e(t: Throwable?, message: () -> String) = log(Log.ERROR, t, message)
}
