/*
 * Holds and validates the gender and birth-year fields of a profile form. Each field lives in its
 * own MutableStateFlow, seeded from the user cache, and combine merges the two into the screen
 * state. Intents are routed to the validate methods, which first write a loading state and then
 * the service result. submitProfile emits ProfileCompleted only when the combined state reports
 * that it is valid.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.shots.flow.ViewModelBase
import app.mvi.Callback as LoginInput
import app.dralatia.mappers.Gender
import app.ui5.FieldState
import app.ui5.ValidationStateInvalid
import app.ui5.ValidationStateLoading
import app.ui5.ValidationStateValid
import app.validation.toValidationState
import app.account.UserRepository
import app.wifi.BirthYear
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ProfileEditViewModel(
    private val birthYearValidationService: BirthYearValidationService,
    private val genderValidationService: GenderValidationService,
    userRepository: UserRepository
) : ViewModelBase<ProfileScreenState, WelcomeAction, SubmitResults>() {

    private val genderState: MutableStateFlow<FieldState<Gender>>
    private val birthYearState: MutableStateFlow<FieldState<BirthYear?>>
    private val uiState: StateFlow<ProfileScreenState>

    /**
     * Initial validity comes from presence alone, not from the validation services: a stored
     * gender other than NONE, or any stored birth year, starts as valid.
     */
    init {
        val userPrefs = userRepository.userCache

        val initialGender = userPrefs.getGender()
        genderState = MutableStateFlow(
            FieldState(
                value = initialGender,
                validation = if (initialGender != Gender.NONE) ValidationStateValid else ValidationStateInvalid
            )
        )

        val initialBirthYear = userPrefs.getBirthYear()
        val initialYearError = if (initialBirthYear == null) ValidationStateInvalid else ValidationStateValid
        birthYearState = MutableStateFlow(
            FieldState(
                value = initialBirthYear?.let(::BirthYear),
                validation = initialYearError
            )
        )

        // The IDLE flow never changes, so its value is ignored and only the two fields drive
        // emissions. With Lazily sharing, the invalid placeholder stays as the value until state
        // is first collected.
        uiState = combine(
            MutableStateFlow(ProfileStatus.IDLE),
            genderState,
            birthYearState
        ) { _, gender, birthYear ->
            ProfileUiState(birthYearState = birthYear, genderState = gender, errors = emptyList())
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            ProfileUiState(
                birthYearState = FieldState(null, ValidationStateInvalid),
                genderState = FieldState(Gender.NONE, ValidationStateInvalid),
                errors = emptyList()
            )
        )
    }

    override val state: StateFlow<ProfileScreenState> get() = uiState

    suspend fun dispatch(input: LoginInput) = handleAction(input as WelcomeAction)

    override suspend fun handleAction(action: WelcomeAction) {
        // An empty birth-year string becomes null before validation instead of being wrapped in
        // BirthYear.
        when (action) {
            is SetBirthYearAction -> validateBirthYear(
                if (action.birthYear.isNotEmpty()) BirthYear(action.birthYear) else null
            )
            is SetGenderAction -> validateGender(action.gender)
            is SaveProfileAction -> submitProfile()
        }
    }

    suspend fun submitProfile() {
        // Reads uiState.value, which still holds the placeholder until something collects state.
        if (uiState.value.isValid()) {
            val currentBirthYear = birthYearState.value.value
            if (currentBirthYear != null) {
                // The birth year becomes a January-first date, so the year 1990 gives
                // "1990-01-01". If the birth year is null, nothing is emitted, even when the form
                // counts as valid.
                emitEffect(ProfileCompleted("${currentBirthYear.year}-01-01", genderState.value.value))
            }
        } else {
            // Re-run validation so the fields show their errors
            validateBirthYear(birthYearState.value.value)
            validateGender(genderState.value.value)
        }
    }

    suspend fun validateBirthYear(field: BirthYear?) {
        // The loading state is written first so observers see progress while the service call
        // suspends. The field value stays the same across both writes.
        birthYearState.value = FieldState(field, ValidationStateLoading)
        val result = birthYearValidationService.validate(field)
        birthYearState.value = FieldState(field, result.toValidationState())
    }

    suspend fun validateGender(field: Gender) {
        genderState.value = FieldState(field, ValidationStateLoading)
        val result = genderValidationService.validate(field)
        genderState.value = FieldState(field, result.toValidationState())
    }
}
