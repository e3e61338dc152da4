package app.config.sync

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The stored value of [key], read by [read], and again on every change of that key, while the flow
 * is collected (the form DashboardViewModel's birthdate flow has).
 */
fun <T> preferenceFlow(prefs: SharedPreferences, key: String, read: SharedPreferences.(String) -> T): Flow<T> =
    callbackFlow {
        trySend(prefs.read(key))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, changedKey ->
            if (changedKey == key) trySend(changed.read(key))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
