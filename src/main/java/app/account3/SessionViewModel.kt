/*
 * A ViewModel with no logic that only holds the user repository.
 */
package app.account3

import androidx.lifecycle.ViewModel
import app.account.UserRepository

class SessionViewModel(
    val repository: UserRepository
) : ViewModel() {

}
