package app.account2

import androidx.lifecycle.ViewModel
import app.core3.MultiTypeHolder
import app.bridge.DelegatingHolder

class AccountViewModel(
    private val sessionStore: DelegatingHolder,
    private val credentialsRepository: MultiTypeHolder
) : ViewModel() {
    /**
     * Delegates to credentialsRepository.isLatestVersion and returns its result unchanged.
     */
    suspend fun loadSession() = credentialsRepository.isLatestVersion()
}
