package app.hashing

import android.os.Bundle

/** Helpers the generated navigation arguments share. */
object DoubleHashing {

    /** Lets [bundle] load the classes of [argsClass], then tells whether it holds [key]. */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    /** The same check as [hasArgument]. */
    @JvmStatic
    fun checkKey(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, name, argsClass, key)

    /** The same check as [hasArgument]. */
    @JvmStatic
    fun hasKey(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, name, argsClass, key)
}
