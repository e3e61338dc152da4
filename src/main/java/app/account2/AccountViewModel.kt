/*
 * Holds two repositories in a ViewModel; loadSession suspends and returns whatever isLatestVersion
 * gives from the second constructor argument.
 */
package app.account2

import androidx.lifecycle.ViewModel
import session.SessionRepository as MultiTypeHolder
import login.AuthRepository as DelegatingHolder

class AccountViewModel(
    val sessionStore: DelegatingHolder,
    private val credentialsRepository: MultiTypeHolder
) : ViewModel() {
    suspend fun loadSession() = credentialsRepository.isLatestVersion()
}
