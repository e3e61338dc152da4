package app.player

import androidx.lifecycle.ViewModel
import app.account.UserRepository

/**
 * Keeps the user repository private and declares no members of its own.
 */
class RepositoryViewModel(private val repository: UserRepository) : ViewModel()
