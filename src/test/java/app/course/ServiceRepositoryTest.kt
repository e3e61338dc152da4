package app.course

import app.data.appServices
import com.dralatia.library.persistence.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/** The initial data sync: the back end's settings saved to the app's preferences and course tables. */
@RunWith(RobolectricTestRunner::class)
class ServiceRepositoryTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val services = appServices(app, server)
    private val repository = services.serviceRepository()
    private val prefs = services.sharedPreferences()

    @After
    fun stop() {
        services.appDatabase().close()
        server.stop()
    }

    private fun <T> read(query: (AppDatabase) -> T): T {
        var result: T? = null
        Thread { result = query(services.appDatabase()) }.apply { start() }.join()
        return result!!
    }

    @Test
    fun theInitialDataIsSavedToTheCourseTablesAndSettings() = runBlocking {
        repository.loadInitialData().getOrThrow()

        val course = read { repository.getSettings().resolveVirtualCourses() }.single()
        assertEquals("Lakeside Links", course.name)
        assertEquals(listOf("t1", "t2"), course.tees.map { it.id })
        val challenge = read { repository.getSettings().resolveRouteLinks() }.single()
        assertEquals("Lakeside Links", challenge.owner!!.name)
        assertEquals(listOf("t1"), challenge.items.map { it.id })
        val closestToPin = read { it.getRangeDao().getClosestToPinConfigurations() }.single()
        assertEquals(7, closestToPin.holes)
        assertEquals(server.baseUrl + "faq", prefs.getString("faq_url", null))
        // Review delays come in minutes and are kept in milliseconds.
        assertEquals(86400000L * 60000, prefs.getLong("last_range_session_holdoff", 0))
    }

    @Test
    fun aFailedSyncKeepsWhatWasSaved() = runBlocking {
        repository.loadInitialData().getOrThrow()
        val faq = prefs.getString("faq_url", null)
        server.stop()

        assertTrue(repository.loadInitialData().isFailure)
        assertEquals("Lakeside Links", read { repository.getSettings().resolveVirtualCourses() }.single().name)
        assertEquals(faq, prefs.getString("faq_url", null))
    }
}
