package app.util

import android.os.Bundle

/**
 * The check the navigation Args classes run before reading an argument: the bundle must not be
 * null, takes the Args class's loader for parcelable values, and tells whether it holds the key.
 * The Args classes call it under several names.
 */
object DoubleHashing {

    fun containsArgument(bundle: Bundle?, name: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $name" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    fun hasArgument(bundle: Bundle?, name: String, argsClass: Class<*>, key: String) = containsArgument(bundle, name, argsClass, key)

    fun hasRequiredArgument(bundle: Bundle?, name: String, argsClass: Class<*>, key: String) = containsArgument(bundle, name, argsClass, key)

    fun hasKey(bundle: Bundle?, name: String, argsClass: Class<*>, key: String) = containsArgument(bundle, name, argsClass, key)

    fun checkKey(bundle: Bundle?, name: String, argsClass: Class<*>, key: String) = containsArgument(bundle, name, argsClass, key)
}
