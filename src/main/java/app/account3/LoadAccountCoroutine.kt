/*
 * Emits into the LiveData the repository's isEmailInUse result for the given email.
 */
package app.account3

import androidx.lifecycle.LiveDataScope

suspend fun loadAccount(collector: LiveDataScope<Any>, viewModel: ProfileViewModel, email: String) {
    collector.emit(viewModel.repository.isEmailInUse(email))
}
