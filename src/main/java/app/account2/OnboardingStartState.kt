/*
 * Screen state that pairs the chosen login type with a loading flag.
 */
package app.account2

import app.mvi.ViewState as UiState
import app.account2.OnboardingStartLoginType as AuthMode

data class OnboardingStartState(
    val loginType: AuthMode,
    val loading: Boolean
) : UiState
