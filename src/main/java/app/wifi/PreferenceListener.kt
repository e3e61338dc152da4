/*
 * Pushes the current value of one preference key into a producer channel each time that key
 * changes, reading it through the supplied reader with the stored preferences and default.
 */
package app.wifi

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class PreferenceListener(
    val key: String,
    val sink: ProducerScope<Any?>,
    val reader: (Any?, Any?, Any?) -> Any?,
    val preferences: SharedPreferences,
    val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        if ((changedKey == key)) {
            val value = reader(preferences, key, defaultValue)
            sink.trySend(value)
        }
    }
}
