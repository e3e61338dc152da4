package app.state2

import v2.b_2
import v2.e_2

/**
 * Sets the preference under [key] to [newValue], or removes it when [newValue] is null, then
 * hands the updated preferences to [store].
 */
class PreferenceUpdateLambda<T : Any>(
    private val newValue: T?,
    private val key: e_2<T>,
    private val store: PreferenceStore
) : suspend (b_2) -> Unit {
    /**
     * The nullable argument decides the action: a value is stored, while null removes the key.
     */
    override suspend fun invoke(value: b_2) {
        if (newValue != null) {
            value.d(key, newValue)
        } else {
            value.b()
            value.a.remove(key)
        }
        // Runs after either branch, so a removal reaches the store the same way a set does.
        PreferenceStore.onPreferencesChanged(store, value)
    }
}
