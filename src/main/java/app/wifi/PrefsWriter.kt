/*
 * Writes one value under a key with apply, choosing the putter by the value's runtime type.
 */
package app.wifi

import android.content.SharedPreferences
import android.util.Log

fun SharedPreferences.putValue(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        // A null string removes the key; unsupported types such as Float are only logged.
        null -> editor.putString(key, null as String?)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> Log.e(
            "SharedPreferences",
            ("Exception(invalid type: " + key) + ")"
        )
    }
    editor.apply()
}
