package viewmodel

import androidx.lifecycle.ViewModel
import app.account.UserRepository

/** The login options page (LoginOptionsFragment): it reads the signed-in user's sign-in providers. */
class LoginOptionsViewModel(val repository: UserRepository) : ViewModel()
