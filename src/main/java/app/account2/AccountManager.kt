package app.account2

import app.account.UserRepository

/**
 * The account step after an e-mail login (SignUpViewModel.accountManager; one case of the
 * R8-merged app.core.ComponentHolder, taken in place): the signed-in user's account is read again
 * into the user store.
 */
class AccountManager(private val userRepository: UserRepository) {
    suspend fun refreshAccount() {
        userRepository.loadUserSafely()
    }
}
