package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.config.sync.UserPrefs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps the user repository private. The read-only player info (PlayerInfoFragment) reads the stored profile through
 * [profileRepository]; its button asks for a change ([requestInformationChange]: the page shows the
 * change-information dialog), and the dialog's confirmation ends the request
 * ([changeInformation]: the page is left). [informationChange] carries both to the page: false
 * when asked, true when confirmed.
 */
class RepositoryViewModel(private val repository: UserRepository) : ViewModel() {
    val profileRepository: UserRepository get() = repository

    private val changes = MutableSharedFlow<Boolean>()
    val informationChange: SharedFlow<Boolean> = changes

    fun requestInformationChange() {
        viewModelScope.launch { changes.emit(false) }
    }

    fun changeInformation() {
        viewModelScope.launch { changes.emit(true) }
    }
}

/** The stored profile, under the name the player info reads it. */
val UserRepository.profile: UserPrefs get() = userCache

/** The stored gender. */
fun UserPrefs.gender() = getGenderType()

/** The stored birth date's text, or null when none is stored. */
fun UserPrefs.birthYearText(): String? = getBirthdate()
