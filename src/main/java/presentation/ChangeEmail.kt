package presentation

import androidx.lifecycle.ViewModel
import app.account.UserRepository

/*
 * The change-email screens' names. The step that takes the new address runs on
 * app.account3.EmailSignupViewModel, its states and intents; its one effect is the failed save.
 */

typealias ChangeEmailSetNewViewModel = app.account3.EmailSignupViewModel
typealias ChangeEmailSetNewState = app.account3.EmailSignupUiState
typealias ChangeEmailSetNewAction = app.account3.EmailSignupIntent
typealias ChangeEmailSetNewEffect = app.account3.ShowNetworkError
typealias EmailInput = app.account3.IdleEmailState
typealias EmailSaving = app.account3.LoadingEmailState
typealias EmailSaved = app.account3.EmailSaved

/** The current-address step (ChangeEmailShowCurrentFragment): it reads the signed-in user. */
class ChangeEmailViewModel(val userRepository: UserRepository) : ViewModel()
