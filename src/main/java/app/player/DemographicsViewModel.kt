package app.player

import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.account2.BirthYearValidationService
import app.account2.GenderValidationService
import app.account2.LoadingState2
import app.account2.ProfileUiState
import app.account2.WelcomeState
import app.account2.getBirthYear
import app.account2.getGender
import app.account2.isValid
import app.dralatia.mappers.Gender
import app.mvi.UiEffect
import app.shots.flow.ViewModelBase
import app.ui5.FieldState
import app.ui5.ValidationStateInvalid
import app.ui5.ValidationStateLoading
import app.ui5.ValidationStateValid
import app.validation.toValidationState
import app.wifi.BirthYear
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** What the player-info pages send their view model. */
typealias DemographicsIntent = PlayerIntent

/** The typed birth year, under the name the edit page's callback sends it. */
typealias SetBirthYear = SetBirthYear2

/**
 * Edit profile's player info (ProfileEditPlayerInfoFragment): the stored birth year and gender,
 * checked as the profile completion checks them (validateBirthYear, validateGender); a confirmed
 * form (ConfirmIntent) that is valid is saved to the profile (saveProfile) and the page is left
 * (LeaveEditEffect); a failed save shows its error (ShowNetworkErrorDialog2). The save button sends
 * SetFemaleIntent, the unsaved-changes dialog's save ConfirmIntent; leaving (ResetIntent) with a field
 * changed asks that dialog (DismissEffect), else leaves.
 */
class DemographicsViewModel(
    private val birthYearValidationService: BirthYearValidationService,
    private val genderValidationService: GenderValidationService,
    val repository: UserRepository,
) : ViewModelBase<WelcomeState, PlayerIntent, UiEffect>() {

    private val birthYearState = MutableStateFlow(
        repository.userCache.getBirthYear()?.let(::BirthYear)
            .let { FieldState(it, if (it == null) ValidationStateInvalid else ValidationStateValid) })
    private val genderState = MutableStateFlow(
        repository.userCache.getGender()
            .let { FieldState(it, if (it == Gender.NONE) ValidationStateInvalid else ValidationStateValid) })
    private val saving = MutableStateFlow(false)

    override val state: StateFlow<WelcomeState> = combine(birthYearState, genderState, saving) { birthYear, gender, saving ->
        if (saving) LoadingState2.INSTANCE else ProfileUiState(birthYear, gender, emptyList())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ProfileUiState(birthYearState.value, genderState.value, emptyList()))

    override suspend fun handleAction(action: PlayerIntent) {
        when (action) {
            is SetBirthYear2 -> validateBirthYear(action.birthYear.takeIf { it.isNotEmpty() }?.let { BirthYear(BirthYear.parseBirthYear(it)) })
            is SetGenderIntent -> validateGender(action.gender)
            is SetFemaleIntent, is ConfirmIntent -> submitIfValid()
            is ResetIntent -> sendEffect(if (isEdited()) DismissEffect.instance else LeaveEditEffect(false))
        }
    }

    /** Whether a field differs from what is stored (a stored year that is missing always counts as edited). */
    private fun isEdited() = repository.userCache.getGender() != genderState.value.value ||
        repository.userCache.getBirthYear()?.let(::BirthYear) != birthYearState.value.value

    suspend fun validateBirthYear(request: BirthYear?) {
        birthYearState.value = FieldState(request, ValidationStateLoading)
        birthYearState.value = FieldState(request, birthYearValidationService.validate(request).toValidationState())
    }

    suspend fun validateGender(gender: Gender) {
        genderState.value = FieldState(gender, ValidationStateLoading)
        genderState.value = FieldState(gender, genderValidationService.validate(gender).toValidationState())
    }

    /** A valid form is saved; otherwise both fields are checked again, so they show their errors. */
    suspend fun submitIfValid() {
        // Read from the fields themselves: the combined state may not have caught up with the last check yet.
        if (ProfileUiState(birthYearState.value, genderState.value, emptyList()).isValid()) return saveProfile()
        validateBirthYear(birthYearState.value.value)
        validateGender(genderState.value.value)
    }

    suspend fun saveProfile() {
        val birthYear = birthYearState.value.value ?: return
        saving.value = true
        val result = repository.updateBirthYearAndGender(genderState.value.value, birthYear.year)
        saving.value = false
        result.exceptionOrNull()?.let { return sendEffect(ShowNetworkErrorDialog2(it)) }
        sendEffect(LeaveEditEffect(true))
    }
}
