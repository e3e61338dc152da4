/*
 * Runs the repository's initial-data sync against the StandInApp rule's server and checks what it
 * writes to Room and to shared preferences. The repository, database and preferences all come from
 * the rule's services, so the assertions read the same objects the sync wrote. Room reads go
 * through read, and the database is closed after each test. The cases are a full sync, a driving
 * challenge whose course is removed from the server's data before the sync, Home's review prompt
 * after a sync, and a second sync after the server stops.
 */
package app.course

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardViewModel
import app.dashboard.Initialize
import app.dashboard.ShowReviewDialog
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.dralatia.library.persistence.AppDatabase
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

/** The initial data sync: the back end's settings saved to the app's preferences and course tables. */
@RunWith(RobolectricTestRunner::class)
class ServiceRepositoryTest {
    /**
     * Property initializers run in order, so the rule has to come first because every later field
     * reads it.
     */
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val services = standIn.services
    private val repository = services.serviceRepository()
    private val prefs = services.sharedPreferences()

    @After
    fun stop() {
        services.appDatabase().close()
    }

    private fun <T> read(query: (AppDatabase) -> T): T {
        var result: T? = null
        // Runs the query on a new thread and joins it, so the Room read does not happen on the
        // test's own thread. The result is forced non-null, so a query that yields null throws
        // instead of returning.
        Thread { result = query(services.appDatabase()) }.apply { start() }.join()
        return result!!
    }

    @Test
    fun theInitialDataIsSavedToTheCourseTablesAndSettings() = runBlocking {
        // getOrThrow turns a failed sync into a test failure carrying its exception, instead of
        // letting the test go on to assert against empty tables.
        repository.loadInitialData().getOrThrow()

        // single() also checks that exactly one virtual course was stored. Zero or two courses
        // would throw here.
        val course = read { repository.getSettings().resolveVirtualCourses() }.single()
        assertEquals("Lakeside Links", course.name)
        assertEquals(listOf("t1", "t2"), course.tees.map { it.id })
        val challenge = read { repository.getSettings().resolveRouteLinks() }.single()
        // The !! fails if the challenge's link to its owning course was not resolved.
        assertEquals("Lakeside Links", challenge.owner!!.name)
        assertEquals(listOf("t1"), challenge.items.map { it.id })
        val closestToPin = read { it.getRangeDao().getClosestToPinConfigurations() }.single()
        assertEquals(7, closestToPin.holes)
        // The FAQ address is expected as an absolute URL under the server's base URL.
        assertEquals(server.baseUrl + "faq", prefs.getString("faq_url", null))
        // Review delays come in minutes and are kept in milliseconds.
        assertEquals(1440L * 60000, prefs.getLong("last_range_session_holdoff", 0))
    }

    /** A driving challenge that comes without a course is saved without one, and the sync goes on to the rest. */
    @Test
    fun aChallengeWithoutACourseIsSavedAndTheSyncGoesOn() = runBlocking {
        // The cast reaches into the server's initial-data map and edits it in place before the
        // sync. The removal only works because the configuration maps are mutable.
        @Suppress("UNCHECKED_CAST")
        val challenges = (server.initialData["drivingChallengeSettings"] as Map<String, Any?>)["configurations"] as List<MutableMap<String, Any?>>
        challenges.single().remove("course")
        repository.loadInitialData().getOrThrow()

        val challenge = read { repository.getSettings().resolveRouteLinks() }.single()
        // The missing course surfaces as a null owner, while the challenge's items are still
        // resolved.
        assertNull(challenge.owner)
        assertEquals(listOf("t1"), challenge.items.map { it.id })
        // The FAQ preference is still written, which shows the sync went past the course-less
        // challenge.
        assertEquals(server.baseUrl + "faq", prefs.getString("faq_url", null))
    }

    /** Home's review prompt (Initialize, as HomeFragment sends it) waits out the back end's range-session holdoff (a day). */
    @Test
    fun homesReviewPromptWaitsForTheBackEndsRangeSessionHoldoff() {
        runBlocking {
            // A user is created and accepts the policy before the sync, and the view model is
            // built only after that.
            services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow()
            services.userRepository().updateUser(UpdateUserRequest("ann@example.com", acceptLatestPrivacyPolicy = true)).getOrThrow()
            repository.loadInitialData().getOrThrow()
        }
        // The view model is taken from the DI component's view-model map over the same services,
        // so it reads the preferences this test edits.
        val viewModel = ViewModelComponentImpl(services, ComponentHolder(services), SavedStateHandle())
            .hiltViewModelMap[DashboardViewModel::class.java]!!.get() as DashboardViewModel
        val effects = mutableListOf<Any>()
        // Collection starts before any action is sent, and it runs until the scope is cancelled at
        // the end of the test.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        val hour = 3600000L

        // Twenty hours is 72,000,000 ms. That is under the 86,400,000 ms holdoff, so no review
        // dialog is expected.
        prefs.edit().putLong("last_range_session", System.currentTimeMillis() - 20 * hour).commit()
        viewModel.onAction(Initialize(false))
        // The test waits for any effect, so the first Initialize has been handled before it checks
        // that the dialog is absent.
        waitFor { effects.takeIf { it.isNotEmpty() } }
        assertTrue(ShowReviewDialog !in effects)

        // Twenty-five hours is 90,000,000 ms. That is past the 86,400,000 ms holdoff, so the same
        // action now has to send ShowReviewDialog.
        prefs.edit().putLong("last_range_session", System.currentTimeMillis() - 25 * hour).commit()
        viewModel.onAction(Initialize(false))
        assertEquals(ShowReviewDialog, waitFor { effects.firstOrNull { it == ShowReviewDialog } })
        // Nothing clears this view model through a lifecycle, so its scope is cancelled here to
        // stop the collector.
        viewModel.viewModelScope.cancel()
    }

    @Test
    fun aFailedSyncKeepsWhatWasSaved() = runBlocking {
        // The first sync succeeds, and its FAQ value is captured before the server stops.
        repository.loadInitialData().getOrThrow()
        val faq = prefs.getString("faq_url", null)
        server.stop()

        // With the server gone, the sync returns a failed Result rather than throwing. The stored
        // course and preference must survive it unchanged.
        assertTrue(repository.loadInitialData().isFailure)
        assertEquals("Lakeside Links", read { repository.getSettings().resolveVirtualCourses() }.single().name)
        assertEquals(faq, prefs.getString("faq_url", null))
    }
}
