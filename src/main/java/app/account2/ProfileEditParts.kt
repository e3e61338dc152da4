package app.account2

import android.content.Context
import app.config.sync.UserPrefs
import app.dralatia.mappers.Gender
import app.dralatia.mappers.LeaderboardGroup
import app.ui.style.PipelineSuccess
import app.ui.style.Processor
import app.ui5.FieldState
import app.ui7.EnumLabels
import app.validation.ErrorText
import app.validation.TextRule
import app.validation.ValidationModule
import app.wifi.BirthYear
import com.dralatia.library.R
import java.util.Calendar

/*
 * The birth-year-and-gender step's view model (ProfileEditViewModel) in the names it uses: its
 * states are the screen's WelcomeState (IdleState2 holds the two fields), its intents the
 * screen's WelcomeActions, its result SubmitResults.
 */

typealias ProfileScreenState = WelcomeState

typealias SetBirthYearAction = SetBirthYear

typealias SaveProfileAction = DefaultWelcomeAction

typealias ProfileCompleted = SubmitResults

/** The step's status, as the view model starts it. */
enum class ProfileStatus { IDLE }

/** The step's state: the two fields and the leaderboard groups shown under them. */
fun ProfileUiState(birthYearState: FieldState<BirthYear?>, genderState: FieldState<Gender>, errors: List<LeaderboardGroup>) =
    IdleState2(birthYearState, genderState, errors.toSet())

/** Both fields are valid, so the step can be saved. */
fun WelcomeState.isValid() = isTerminal()

/** The birth year typed into the field: four digits, or two that pivot on the current year (BirthYear.parseBirthYear). */
fun BirthYear(text: String) = BirthYear(BirthYear.parseBirthYear(text))

/** The stored gender. */
fun UserPrefs.getGender(): Gender = getGenderType()

/** The year of the stored birth date, or null when none is stored. */
fun UserPrefs.getBirthYear(): Int? = getBirthdate()?.let { BirthYear.parseBirthYear(it) }

/** Birth year: given, and a year from 1900 to this one. */
class BirthYearValidationService(private val requiredRule: TextRule, private val yearRule: TextRule) : EnumLabels() {
    override fun getProcessors(): List<Processor> = listOf(requiredRule, yearRule)
}

/** Gender: one is picked. */
class GenderValidationService(private val error: ErrorText) : EnumLabels() {
    override fun getProcessors(): List<Processor> = listOf(object : Processor {
        override suspend fun process(input: Any?): Any? = if (input == null || input == Gender.NONE) PipelineSuccess(error) else null
    })
}

/** The two checks as the app's DI builds them for the view model. */
object ProfileEditChecks {
    fun birthYear(context: Context) = BirthYearValidationService(
        ValidationModule.requiredRule(context),
        object : TextRule(ErrorText(context.getString(R.string.player_info_input_error))) {
            override suspend fun breaks(text: String) = text.toIntOrNull() !in 1900..Calendar.getInstance().get(Calendar.YEAR)
        },
    )

    fun gender(context: Context) = GenderValidationService(ErrorText(context.getString(R.string.input_error_required)))
}
