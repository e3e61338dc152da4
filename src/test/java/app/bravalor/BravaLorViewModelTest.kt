package app.bravalor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import com.dralatia.library.view.model.Club
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bag's view model (BravaLorViewModel, as the app's DI builds it) against the stand-in back end: its error path (the page's job runs in AllClubsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class BravaLorViewModelTest {
    @get:Rule
    val backEnd = StandInApp()
    private val stats get() = backEnd.services.statsRepository()
    private lateinit var bag: BravaLorViewModel

    @After
    fun close() = bag.viewModelScope.cancel()

    /** Ann signs up with a driver and a 7 iron in her bag on the back end; the bag opens. */
    private fun openBag(): List<Club> {
        runBlocking { backEnd.services.userRepository().createUser(StandInApp.EMAIL, "Ann", StandInApp.PASSWORD).getOrThrow() }
        val clubs = listOf("driver" to "Big stick", "7i" to "Seven").map { (type, nickname) ->
            runBlocking { stats.refreshClub(Club("new", type, null, "", nickname, 0, false)).getOrThrow() }
        }
        bag = ViewModelComponentImpl(backEnd.services, ComponentHolder(backEnd.services), SavedStateHandle())
            .hiltViewModelMap[BravaLorViewModel::class.java]!!.get() as BravaLorViewModel
        return clubs
    }

    private fun shownClubs() = waitFor { (bag.state.value as? ClubsLoaded)?.clubs?.takeIf { it.isNotEmpty() } }
        ?.map { it.nickname.orEmpty() }?.sorted()

    /** A club the back end no longer holds can't be removed: the error goes to the page, and the bag keeps the club. */
    @Test
    fun aClubTheBackEndDoesNotHoldStaysAndTheErrorIsSent() {
        openBag()
        val errors = mutableListOf<ErrorResult>()
        bag.viewModelScope.launch { bag.errorFlow.collect { errors += it } }
        val gone = Club("gone", "pw", null, "Pitching Wedge", "Lost", 2, false)

        bag.selectClub(gone)
        assertEquals(1, waitFor { errors.size.takeIf { it > 0 } })
        assertEquals(listOf("Big stick", "Seven"), shownClubs())
    }
}
