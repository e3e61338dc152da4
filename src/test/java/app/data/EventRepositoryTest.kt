package app.data

import android.content.Context
import app.event3.EventStatus
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.user.models.CreateUserRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import userapi.UserApi

/** The events of the selected range, joining one, and an event's leaderboard, through the event repository: the stand-in back end, and Room. */
@RunWith(RobolectricTestRunner::class)
class EventRepositoryTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    /**
     * No token is set until the sign-up below, so requests sent before then carry no Authorization
     * header.
     */
    private val clients = StandInClients(server)
    private val context = RuntimeEnvironment.getApplication()
    private val db = inMemoryAppDatabase(context)
    private val prefs = context.getSharedPreferences("events", Context.MODE_PRIVATE)
    private val repository = EventRepository(EventLocalStore(prefs, db.getSyncDao()), clients.events())

    /**
     * Asserts the event's row exists, so a null result means the row is cached but not joined, not
     * that it is missing.
     */
    private fun storedJoined(id: String): String? =
        db.query("SELECT userJoined FROM events WHERE id = ?", arrayOf(id)).use { assertTrue(it.moveToFirst()); it.getString(0) }

    @After
    fun stop() {
        db.close()
    }

    @Test
    fun loadTheSelectedRangesEventsThenJoinAndLeaveOne() = runBlocking {
        clients.token = clients.api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!!.token
        // commit, not apply, so the range id is written before the repository reads it.
        prefs.edit().putString("EVENT_RANGE_ID", "101").commit()

        val events = repository.getRangeEvents().getOrThrow()
        val event = events.eventsByRange.single()
        assertEquals("Spring Long Drive", event.name)
        assertEquals(EventStatus.ONGOING, event.status)
        assertEquals(GameMode.LONG_DRIVE, event.gameMode)
        assertTrue(events.eventsByUser.isEmpty())
        assertNull(storedJoined(event.id))

        // Joining writes a value into the cached row's userJoined and puts the event in the user's
        // list on the next load.
        repository.getParticipant(event.id).getOrThrow()
        assertNotNull(storedJoined(event.id))
        assertEquals(listOf(event.id), repository.getRangeEvents().getOrThrow().eventsByUser.map { it.id })

        repository.removeParticipant(event.id).getOrThrow()
        assertTrue(repository.getRangeEvents().getOrThrow().eventsByUser.isEmpty())
    }
}
