package app.wifi

import android.content.SharedPreferences
import app.dispatch2.NullaryLambdaDispatch
import app.ui5.ChannelUtils
import Eg.o_2
import kotlinx.coroutines.channels.ProducerScope

suspend fun ProducerScope<Any?>.PrefsObserver(
    reader: o_2,
    prefs: SharedPreferences,
    key: String,
    defaultValue: Any?
) {
    val currentValue = reader.h(prefs, key, defaultValue)
    // Emit the stored value before registering the listener, so a collector always gets a value
    // even if the key never changes.
    trySend(currentValue)
    val listener = PrefsChangeListener(key, this, reader, prefs, defaultValue)
    prefs.registerOnSharedPreferenceChangeListener(listener)
    val unregister = NullaryLambdaDispatch(prefs, 5, listener)
    // Suspends until the channel closes, then runs the dispatch built from prefs and the listener.
    ChannelUtils.awaitClose2(this, unregister)
}
