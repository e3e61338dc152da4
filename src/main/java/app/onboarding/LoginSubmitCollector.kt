/*
 * Collects the view model's profileUiState, handing each state to a LoginUiStateCollector made
 * with 1.
 */
package app.onboarding

import com.dralatia.library.view.fragments.onboarding.LoginFragment

class LoginSubmitCollector(private val fragment: LoginFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.profileUiState.collect(LoginUiStateCollector(fragment, 1))
    }
}
