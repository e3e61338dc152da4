package login

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The stored sign-in session: the serialized AppAuth state that sign-in keeps under "authState".
 * A session counts as present whenever that state is stored.
 */
class AuthRepository(private val store: DataStore<Preferences>) {

    suspend fun isLoggedIn(): Boolean = store.data.first()[AUTH_STATE] != null

    companion object {
        val AUTH_STATE = stringPreferencesKey("authState")
    }
}
