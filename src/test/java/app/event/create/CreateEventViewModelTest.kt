package app.event.create

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import courses.ApproachCoursesRepository
import holes.VirtualHoleRepository
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import validation.TextValidator

/** The create-event form's rules, on the app's services against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class CreateEventViewModelTest {
    @get:Rule
    val backEnd = StandInApp()

    private val services = backEnd.services
    private val clock = Clock.systemDefaultZone()
    private val viewModel = CreateEventViewModel(
        events.EventRepository(services.eventRepository(), clock, services.analyticsTracker()),
        VirtualHoleRepository(services.appDatabase(), services.userRepository()), TextValidator(services.apolloClient()),
        ApproachCoursesRepository(services.appDatabase()), services.serviceRepository(), services.analyticsTracker(),
        clock, services.featureFlagManager())

    /**
     * The main looper is idled after dispatch so updates posted to it show in the returned state.
     */
    private fun send(vararg intents: CreateEventEvent): CreateEventFormState {
        intents.forEach { viewModel.onAction(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value.formState
    }

    @Test
    fun theCreateButtonNeedsANameTheTermsAndAtMostNinetyDays() {
        val today = LocalDate.now(clock)
        // A name of only spaces leaves the button off even with the terms accepted.
        assertEquals(false, send(OnEventNameChange("   "), OnTermsCheckedChange(true)).isCreateButtonEnabled)
        assertEquals(true, send(OnEventNameChange("Cup")).isCreateButtonEnabled)
        val tooLong = send(SetDuration(today, today.plusDays(91)))
        assertEquals(listOf(true, false), listOf(tooLong.configuration.durationData.isEventTooLong, tooLong.isCreateButtonEnabled))
        // 90 days is the longest allowed: 91 sets isEventTooLong and disables the button.
        assertEquals(true, send(SetDuration(today, today.plusDays(90))).isCreateButtonEnabled)
        assertEquals(false, send(OnTermsCheckedChange(false)).isCreateButtonEnabled)
    }

    @Test
    fun aClosestToPinEventTheEventServiceCannotCreateIsShownAsAnError() {
        val effects = mutableListOf<GameSetupEvent>()
        // Collection starts before any action, so the effect is seen when it comes.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        send(OnEventNameChange("Cup"), OnTermsCheckedChange(true))
        send(CreateEventAction)
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the looper each round, since the
        // back end's reply arrives off the main thread.
        repeat(500) { if (effects.isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(effects.single() is ShowError)
    }
}
