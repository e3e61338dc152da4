/*
 * Drives GameDetailsViewModel, built by the DI component from an empty saved state, and records
 * every effect it emits in order. open() builds the view model and starts collecting its effects
 * in the view model's own scope. stop() cancels that scope after each test, so every test must
 * call open() first or the lateinit read fails. One test asks for a session the back end does not
 * know; the other sends the page's taps and checks the effects in order.
 */
package app.feature.stats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules behind an assessment's result page (GameDetailsViewModel, as the app's DI builds it) against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class GameDetailsViewModelTest {
    @get:Rule
    val standIn = StandInApp()
    /**
     * Filled by the collector started in open(); tests wait on its first element or its size
     * rather than on the flow.
     */
    private val effects = mutableListOf<Any>()
    private lateinit var details: GameDetailsViewModel

    @After
    fun stop() = details.viewModelScope.cancel()

    private fun open() {
        details = ViewModelComponentImpl(standIn.services, ComponentHolder(standIn.services), SavedStateHandle())
            .hiltViewModelMap[GameDetailsViewModel::class.java]!!.get() as GameDetailsViewModel
        // Collection starts before any action is sent, so effects from the actions below land in
        // the list.
        details.viewModelScope.launch { details.effects.collect { effects += it } }
    }

    @Test
    fun aSessionTheBackEndDoesNotKnowShowsTheErrorDialogAndKeepsThePageEmpty() {
        standIn.signUp()
        open()
        details.onAction(SetConfiguration("nowhere"))
        val error = waitFor { effects.firstOrNull() } as ShowErrorDialog
        // The error's message is checked word for word, including the id.
        assertEquals("No game session found for gameId: nowhere", error.error.message)
        assertEquals(StatsEmptyHolder.INSTANCE, details.state.value)
    }

    @Test
    fun thePagesTapsGiveTheirPopoverDialogsAndShots() {
        standIn.signUp()
        open()
        // Six intents go in and five effects are expected, in order, so one of these taps emits no
        // effect.
        for (intent in listOf(PracticeStatsFilterB.FIRST, PracticeStatsFilterB.SECOND, PracticeStatsFilterB.THIRD,
                PracticeStatsFilterB.FOURTH, PracticeStatsFilterB.FIFTH, OpenShotsViewEvent(AssessmentCategory.APPROACH))) {
            details.onAction(intent)
        }
        assertEquals(listOf(OpenInformationPopOver(DistanceType.METRIC), PracticeStatsFilterA.FIRST, PracticeStatsFilterA.SECOND,
            PracticeStatsFilterA.THIRD, OpenShotsView(AssessmentCategory.APPROACH)), waitFor { effects.takeIf { it.size == 5 } })
    }
}
