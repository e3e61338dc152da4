/*
 * Checks that ProfileEditViewModel, built with the ProfileEditChecks birth-year and gender checks,
 * marks the fields that fail and hands on no save while either one fails. A user is first created
 * on the StandInApp server. The view model's effects are then gathered into a list and its state
 * is kept collected. Each action is followed by runs of the main looper until the resulting work
 * has settled.
 */
package app.account2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.dralatia.mappers.Gender
import app.ui5.ValidationStateError
import app.validation.ErrorText
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.StandInUser

/** The birth-year-and-gender step's checks: a save is handed on only once both fields pass them. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aSaveIsHeldBackUntilTheYearAndTheGenderPassTheirChecks() {
        val user = StandInUser(server)
        runBlocking { user.repository.createUser("ann@example.com", "AnnPlays", "secret1").getOrThrow() }
        val viewModel = ProfileEditViewModel(ProfileEditChecks.birthYear(app), ProfileEditChecks.gender(app), user.repository)
        val results = mutableListOf<SubmitResults>()
        viewModel.viewModelScope.launch { viewModel.effects.collect { results += it } }
        // The state is also collected, so it has a subscriber while the test reads state.value.
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        // Twenty idles with 5 ms pauses give about 100 ms for work that posts back to the main
        // looper.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        fun fields() = (viewModel.state.value as IdleState2).let { listOf(it.birthYear.validation, it.gender.validation) }

        // A save with both fields empty marks each of them as required.
        viewModel.onAction(DefaultWelcomeAction.INSTANCE)
        settle()
        val required = ValidationStateError(listOf(ErrorText(app.getString(com.dralatia.library.R.string.input_error_required))))
        assertEquals(listOf(required, required), fields())

        // 1850 fails the year's check while the gender is set, so only the year shows an error and
        // no save reaches results.
        viewModel.onAction(SetBirthYear("1850"))
        viewModel.onAction(SetGenderAction(Gender.FEMALE))
        viewModel.onAction(DefaultWelcomeAction.INSTANCE)
        settle()
        val year = ValidationStateError(listOf(ErrorText(app.getString(com.dralatia.library.R.string.player_info_input_error))))
        assertEquals(year, fields()[0])
        assertTrue(results.isEmpty())
    }
}
