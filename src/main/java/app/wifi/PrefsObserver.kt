/*
 * Bridges a SharedPreferences key into a producer channel: the current value is sent first, then a
 * PreferenceListener is registered for later changes.
 */
package app.wifi

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.PrefsObserver(
    reader: (Any?, Any?, Any?) -> Any?,
    prefs: SharedPreferences,
    key: String,
    defaultValue: Any?
) {
    val currentValue = reader(prefs, key, defaultValue)
    // trySend does not suspend; if the channel is full or closed, the value is dropped.
    trySend(currentValue)
    val listener = PreferenceListener(key, this, reader, prefs, defaultValue)
    prefs.registerOnSharedPreferenceChangeListener(listener)
    // Suspends until the channel closes, then unregisters the listener.
    awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
}
