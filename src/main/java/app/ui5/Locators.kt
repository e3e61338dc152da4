/*
 * Provides lazily created process-wide singletons and converts property names and ranges. Each
 * getter first reads the class's static field without a lock. It creates and stores a new instance
 * under the class lock only if that field is still null after the lock is taken.
 */
package app.ui5

import android.os.Handler
import android.os.Looper
import com.dralatia.library.view.model.RangeLeaderboardLocation

val primaryInstance : I.a_2
    get() = I.a_2.b ?: synchronized(I.a_2::class.java) {
            I.a_2.b ?: I.a_2().also {
                I.a_2.b = it
            }
        }

val secondaryInstance : I.d_2
    get() = I.d_2.c ?: synchronized(I.d_2::class.java) {
        I.d_2.c ?: I.d_2().also {
            I.d_2.c = it
        }
    }

val tertiaryInstance : I.e_2
    get() = I.e_2.c ?: synchronized(I.e_2::class.java) {
        I.e_2.c ?: I.e_2().also {
            I.e_2.c = it
        }
    }

/**
 * This instance is stored in a field on a different class from the type it returns, and it wraps a
 * Handler bound to the main looper.
 */
val mainThreadExecutor : I.c_2
    get() = Z7.a_2.c ?: synchronized(Z7.a_2::class.java) {
        Z7.a_2.c ?: I.c_2(
            Handler(Looper.getMainLooper())
        ).also {
            Z7.a_2.c = it
        }
    }

/**
 * Strips the prefix if we have one otherwise just return ourselves.
 */
fun NamedProperties.stripPrefix(prefix: NamedProperties): NamedProperties {
    if (this != prefix && !prefix.isRoot()) {
        val prefixedName = name()
        val prefixName = prefix.name()
        // A name counts as prefixed only when it starts with the prefix followed by a dot: with
        // prefix "a.b", "a.bc" is returned unchanged while "a.b.c" becomes "c".
        if (!prefixedName.startsWith(prefixName) || prefixedName[prefixName.length] != '.') {
            return this
        }
    }
    // Stripping a prefix from itself gives ROOT, and a root prefix leaves the name as it is.
    return if (!prefix.isRoot()) {
        if (this == prefix) NamedProperties.ROOT
        else NamedProperties(name().substring(prefix.name().length + 1))
    } else this
}

fun Range.toRangeLeaderboardLocation() : RangeLeaderboardLocation {
    return RangeLeaderboardLocation(name, id, internalId, countryCode)
}
