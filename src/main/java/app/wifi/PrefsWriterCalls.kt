package app.wifi

import android.content.SharedPreferences

/**
 * The settings writer under the name its callers use: each call stores one value with
 * [SharedPreferences.putValue] (PrefsWriter.kt), whichever of its names the caller gives it.
 */
object PrefsWriter {
    @JvmStatic
    fun putValue(prefs: SharedPreferences, key: String, value: Any?) = prefs.putValue(key, value)

    @JvmStatic
    fun put(prefs: SharedPreferences, key: String, value: Any?) = prefs.putValue(key, value)

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String?) = prefs.putValue(key, value)

    @JvmStatic
    fun write(prefs: SharedPreferences, key: String, value: Any?) = prefs.putValue(key, value)
}
