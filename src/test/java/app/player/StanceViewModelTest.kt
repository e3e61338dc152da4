/*
 * Exercises StanceViewModel's SelectStance action against the server. For a signed-in user, a tap
 * shows StanceSelected and reaches both the stored user and the repository's local stance. When
 * the save is refused, the view model emits ShowNetworkErrorDialog2 and returns to its previous
 * state. The shared waitFor helper hands back the first non-null value its block produces, which
 * is why conditions are written with takeIf or as? casts. open returns the effect list with the
 * view model so the failure tests can inspect it.
 */
package app.player

import app.data.StandInApp
import app.data.waitFor
import analytics3.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account2.StanceSelected
import com.dralatia.library.enums.Stance
import com.dralatia.library.service.api.user.models.LoginRequest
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

/** Edit my stance: the profile's stance screen saves the tapped stance to the back end. */
@RunWith(RobolectricTestRunner::class)
class StanceViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val user = StandInUser(server)

    private fun open(): Pair<StanceViewModel, List<ShowNetworkErrorDialog2>> {
        val viewModel = StanceViewModel(user.repository, AnalyticsTracker(emptyList()))
        val effects = mutableListOf<ShowNetworkErrorDialog2>()
        // Collection starts before any action, so the error effect cannot be emitted before anyone
        // is listening.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        return viewModel to effects
    }

    @Test
    fun aTappedStanceIsShownAndSaved() {
        runBlocking { user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val (viewModel, _) = open()
        viewModel.onAction(SelectStance(Stance.LEFT))
        assertEquals(StanceSelected(Stance.LEFT), waitFor { viewModel.state.value as? StanceSelected })
        // The server update may land after the state change, so login is repeated until the stored
        // stance equals LEFT. The stance is stored as Stance.id.
        val saved = waitFor {
            runBlocking { user.api.login(LoginRequest("ann@example.com", "secret1")) }.result!!.user.stance
                .takeIf { it == Stance.LEFT.id }
        }
        assertEquals(Stance.LEFT.id, saved)
        assertEquals(Stance.LEFT, waitFor { user.repository.getStance().takeIf { it == Stance.LEFT } })
    }

    @Test
    fun aFailedSaveShowsTheErrorAndPutsTheStanceBack() {
        // No one is signed in, so the back end refuses the update.
        val (viewModel, effects) = open()
        // With no stance written to the preferences, the view model starts on RIGHT, and the
        // failed save must return to that value.
        assertEquals(StanceSelected(Stance.RIGHT), waitFor { viewModel.state.value as? StanceSelected })
        viewModel.onAction(SelectStance(Stance.LEFT))
        assertTrue(waitFor { effects.firstOrNull() } is ShowNetworkErrorDialog2)
        assertEquals(StanceSelected(Stance.RIGHT), waitFor { viewModel.state.value.takeIf { it == StanceSelected(Stance.RIGHT) } })
        assertEquals(Stance.RIGHT, user.repository.getStance())
    }

    @Test
    fun aFailedFirstStanceIsTakenBack() {
        // No stance is stored yet, and no one is signed in, so the back end refuses the update.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("stance", Stance.NONE.id).commit()
        val (viewModel, effects) = open()
        viewModel.onAction(SelectStance(Stance.LEFT))
        assertTrue(waitFor { effects.firstOrNull() } is ShowNetworkErrorDialog2)
        assertEquals(IdleState.instance, waitFor { viewModel.state.value.takeIf { it == IdleState.instance } })
    }
}
