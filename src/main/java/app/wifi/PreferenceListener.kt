package app.wifi

import android.content.SharedPreferences
import renderers.ContentRenderer
import sinks.MutableValueSink
import sinks.ValueSink

class PreferenceListener(
    val key: String,
    val sink: ValueSink,
    val reader: ContentRenderer,
    val preferences: SharedPreferences,
    val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Reads from the stored preferences, not the argument. Other keys are ignored, and the sink
     * must be mutable.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        if ((changedKey == key)) {
            val value = reader.getPreferenceAsFlow(preferences, key, defaultValue)
            (sink as MutableValueSink).setValue(value)
        }
    }
}
