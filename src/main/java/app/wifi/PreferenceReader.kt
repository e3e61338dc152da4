/*
 * Reads a preference as a function object: its three untyped arguments are cast to
 * SharedPreferences, a String key and a default of the chosen kind, matching PreferenceListener's
 * reader type.
 */
package app.wifi

import android.content.SharedPreferences

// Reads one preference type: 0 a string set, 1 a string, otherwise an int.
class PreferenceReader(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, key: Any?, defaultValue: Any?): Any? {
        val kind = this.kind
        val preferences = receiver as SharedPreferences
        val preferenceKey = key as String
        return when (kind) {
            0 -> {
                val defaultSet = defaultValue as Set<String>?
                preferences.getStringSet(preferenceKey, defaultSet)
            }
            1 -> {
                val defaultString = defaultValue as String?
                preferences.getString(preferenceKey, defaultString)
            }
            else -> {
                // A null default, or one that is not an Int, makes this cast throw.
                val defaultInt = defaultValue as Int
                preferences.getInt(preferenceKey, defaultInt)
            }
        }
    }
}
