/*
 * A ViewModel that only holds a UserRepository and declares nothing else.
 */
package app.account3

import androidx.lifecycle.ViewModel
import app.account.UserRepository

class RepositoryViewModelFactory(
    val repository: UserRepository,
) : ViewModel()
