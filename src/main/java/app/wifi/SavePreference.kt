package app.wifi

import android.content.SharedPreferences

/** The settings writer (PrefsWriter.kt's [putValue]) under the name the home-range lookup calls it. */
fun savePreference(prefs: SharedPreferences, key: String, value: Any?) = prefs.putValue(key, value)
