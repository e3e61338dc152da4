/*
 * Drives DashboardViewModel as the DI component's view-model map builds it from the StandInApp
 * rule's services, and checks Home's state and its one-off effects. open starts collecting the
 * effects flow into the shared list inside the view model's own scope. It also keeps the view
 * model, so stop can cancel that scope after each test. One test seeds a user, an event range id
 * in preferences and an inbox message; the other stops the server before Home loads.
 */
package app.dashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import com.urbanairship.json.JsonValue
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home's state (events, my range, challenges, unread messages) through DashboardViewModel as the app's DI builds it. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val services = standIn.services
    private val effects = mutableListOf<Any>()
    /**
     * The field stays null unless a test opened a view model, and stop skips the cancel in that
     * case.
     */
    private var viewModel: DashboardViewModel? = null

    @After
    fun stop() {
        viewModel?.viewModelScope?.cancel()
    }

    private fun open(): DashboardViewModel {
        val viewModel = ViewModelComponentImpl(services, ComponentHolder(services), SavedStateHandle())
            .hiltViewModelMap[DashboardViewModel::class.java]!!.get() as DashboardViewModel
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        this.viewModel = viewModel
        return viewModel
    }

    @Test
    fun homeShowsMyRangesEventsTheChallengesAndUnreadMessages() {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        services.sharedPreferences().edit().putString("EVENT_RANGE_ID", "r-101").commit()
        val viewModel = open()
        // The message reaches the inbox after the view model already exists.
        MessageCenter.shared().inbox.onMessagesReceived(
            JsonValue.parseString("""[{"message_id":"m1","title":"Welcome"}]""").optList())

        runBlocking { viewModel.onViewCreated() }
        // waitFor polls until the list state is set, and the !! fails if it never is.
        val list = waitFor { viewModel.homeState.value.listState }!!
        assertEquals(listOf("Closest to the Pin Cup"), list.challenges.map { it.name })
        assertEquals(HomeTab.Explore, list.eventState.selectedTab)
        assertEquals(listOf("Spring Long Drive"), list.events.map { it.name })
        assertEquals("Springfield Driving Range", list.eventRangeState!!.title)
        assertTrue(waitFor { viewModel.homeState.value.takeIf { it.hasUnreadMessages } } != null)
        // A successful load sends no effects at all.
        assertTrue(effects.isEmpty())
    }

    @Test
    fun aFailedBuildIsSentAsInitialFetchError() {
        val viewModel = open()
        server.stop()
        runBlocking { viewModel.onViewCreated() }
        // When the load fails, the first effect is InitialFetchError and the list state stays
        // null.
        val effect = waitFor { effects.firstOrNull() }
        assertTrue(effect is InitialFetchError)
        assertNull(viewModel.homeState.value.listState)
    }
}
