/*
 * Validates and converts loose input. headersOf trims header name/value pairs, then checks them
 * before building a ui.o_2. Tag sets are trimmed and filtered, and a parsed source becomes a map
 * of string sets. Checks use require, so a rejected header throws IllegalArgumentException.
 */
package app.ui5

import com.google.android.gms.maps.model.LatLng
import com.urbanairship.UALog
import app.ui6.IdleLoadState
import app.ui6.NoCountryState
import app.ui6.LoadedEvents
import app.ui6.EventsLoadState

internal object ValueUtils {

    fun checkHeaderName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        name.indices.forEach { i ->
            val c = name[i]
            // Allowed characters run from '!' to '~', so spaces, control characters and non-ASCII
            // characters are all rejected.
            require(c in '\u0021'..'\u007e') {
                vi.b_2.j("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
            }
        }
    }

    fun checkHeaderValue(value: String, name: String) {
        value.indices.forEach { i ->
            val c = value[i]
            // Unlike names, values also accept space and tab; the value itself is left out of the
            // message when vi.b_2.r(name) is true.
            require(c == '\t' || c in '\u0020'..'\u007e') {
                vi.b_2.j("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                    if (vi.b_2.r(name)) "" else ": $value"
            }
        }
    }

    fun parseStringSetMap(json: Kf.h_2): HashMap<String, HashSet<String>>? {
        if (json.r()) return null

        val map = hashMapOf<String, HashSet<String>>()

        // Entries are read only when json.a is a Kf.d_2, and elements whose a is not a String are
        // skipped; a source that yields no entries gives null rather than an empty map.
        if (json.a is Kf.d_2) {
            for ((key, value) in json.t()) {
                map[key] = HashSet<String>().apply {
                    value.s().a.filter { it.a is String }.forEach { it ->
                        this.add(it.p())
                    }
                }
            }
        }

        if (map.isEmpty()) return null

        return map
    }

    fun EventsLoadState.toLatLng(): LatLng? {
        return when (this) {
            is LoadedEvents -> this.latLng
            is IdleLoadState -> null
            NoCountryState -> null
        }
    }

    fun sanitizeTags(tags: Set<String?>): HashSet<String> {
        val cleanedTags = HashSet<String>()

        tags.forEach { tag ->
            if (tag == null) {
                UALog.d("Null tag was removed from set.")
            } else {
                // Trims every character up to space from both ends, so " a\n" becomes "a"; tags
                // that end up empty or longer than 127 characters are logged and dropped, and
                // duplicates left after trimming collapse into one entry.
                val cleanedTag = tag.trim { it <= ' ' }
                if (cleanedTag.isNotEmpty() && cleanedTag.length <= 127) {
                    cleanedTags.add(cleanedTag)
                } else {
                    UALog.e(
                        "Tag with zero or greater than max length was removed from set: %s",
                        cleanedTag
                    )
                }
            }
        }

        return cleanedTags
    }

    @Suppress("UNCHECKED_CAST")
    fun headersOf(vararg inputHeaders: String?): ui.o_2 {
        require(inputHeaders.size % 2 == 0) { "Expected alternating header names and values" }

        // Make a defensive copy and clean it up.
        val namesAndValues: Array<String?> = inputHeaders.clone()
        namesAndValues.indices.forEach { i ->
            val header = requireNotNull(namesAndValues[i]) { "Headers cannot be null" }
            // Trimming happens on the copy before validation, so whitespace around a name or value
            // never causes a rejection.
            namesAndValues[i] = header.trim()
        }

        // Check for malformed headers
        val progression = namesAndValues.indices step 2
        for (i in progression) {
            val name: String = namesAndValues[i]!!
            val value: String = namesAndValues[i + 1]!!
            checkHeaderName(name)
            checkHeaderValue(value, name)
        }

        // After the trim loop no slot is null, which this unchecked cast relies on.
        return ui.o_2(namesAndValues as Array<String>)
    }
}
