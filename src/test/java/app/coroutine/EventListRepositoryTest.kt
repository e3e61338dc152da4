package app.coroutine

import android.content.Context
import app.config.sync.RangeRepository
import app.course.UserClubRepository
import app.data.EventLocalStore
import app.data.EventRepository
import app.data.StandInApp
import app.data.StandInClients
import app.data.inMemoryAppDatabase
import app.event3.EventStatus
import app.event3.RangeEvent2
import app.eventdetail.SingleDay
import app.syntax.RangeGraphQlSource
import com.apollographql.apollo3.ApolloClient
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.user.models.CreateUserRequest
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
import org.threeten.bp.OffsetDateTime
import userapi.UserApi

/** Home's event lists (explore, and mine) as EventListRepository builds them from the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class EventListRepositoryTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val clients = StandInClients(server)
    private val context = RuntimeEnvironment.getApplication()
    private val db = inMemoryAppDatabase(context)
    private val prefs = context.getSharedPreferences("events", Context.MODE_PRIVATE)
    private val events = EventRepository(EventLocalStore(prefs, db.getSyncDao()), clients.events())
    private val ranges = UserClubRepository(RangeRepository(db.getAssignmentDao()),
        RangeGraphQlSource(ApolloClient.Builder().serverUrl(server.baseUrl + "api/appsbff/graphql").build()))
    private val repository = EventListRepository(events, ranges, EventDayFormatter(context))

    @After
    fun stop() {
        db.close()
    }

    @Test
    fun theSelectedRangesEventsAndMineAfterJoiningOne() = runBlocking {
        // The sign-up token is set on the shared clients, so the event calls that follow are made
        // as Ann.
        clients.token = clients.api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!!.token
        // EVENT_RANGE_ID picks the range whose events fill the explore list; here, range 101.
        prefs.edit().putString("EVENT_RANGE_ID", "101").commit()

        val before = repository.loadEventList().getOrThrow().userEvents
        assertEquals(listOf("Spring Long Drive"), before.exploreList.map { it.name })
        // The event names its range by the range's GUID, under which the fetched ranges are stored.
        assertEquals(listOf("Springfield Driving Range"), before.exploreList.map { it.clubName })
        assertTrue(before.myEventsList.isEmpty())

        // Asking for the participant on the explored event joins it, so the next load lists the
        // same event under mine.
        events.getParticipant(before.exploreList.single().event.id).getOrThrow()
        val after = repository.loadEventList().getOrThrow().userEvents
        assertEquals(listOf("Spring Long Drive"), after.myEventsList.map { it.name })
        assertEquals(EventStatus.ONGOING, after.myEventsList.single().status)
    }

    @Test
    fun exploreDropsEndedEventsAndMineListsJoinedFirst() = runBlocking {
        // The four events start a month apart, in the order a, c, b, d; joined ones carry their
        // start time as the join time.
        val early = event("a", EventStatus.ENDED, "2030-01-01T03:00:00Z", joined = false)
        val late = event("b", EventStatus.UPCOMING, "2030-03-01T03:00:00Z", joined = true)
        val middle = event("c", EventStatus.ONGOING, "2030-02-01T03:00:00Z", joined = false)
        val endedJoined = event("d", EventStatus.ENDED, "2030-04-01T03:00:00Z", joined = true)

        // Explore drops both ENDED events whether joined or not (a and d), and lists c before b, c
        // starting a month earlier.
        val explore = repository.buildEventItems(arrayListOf(early, late, middle, endedJoined))
        assertEquals(listOf("c", "b"), explore.map { it.event.id })

        // Mine puts the joined events (b, d) before the others (a, c), each group by start time
        // whatever the input order.
        val mine = repository.buildSortedEventItems(arrayListOf(early, endedJoined, late, middle))
        assertEquals(listOf("b", "d", "a", "c"), mine.map { it.event.id })
        // A range that is not stored locally gives a blank label; an event with a host is official.
        assertEquals("", mine.first().clubName)
        assertTrue(mine.first().isOfficial)
        // Each of these events starts and ends on one day: one date, and its time range.
        assertTrue(explore.first().eventDate is SingleDay)
    }

    @Test
    fun aFailedRangeFetchFailsTheListBeforeTheEventsAreAsked() = runBlocking {
        prefs.edit().putString("EVENT_RANGE_ID", "101").commit()
        // This range client points at a path the server does not serve, so the range fetch fails.
        val noRanges = UserClubRepository(RangeRepository(db.getAssignmentDao()),
            RangeGraphQlSource(ApolloClient.Builder().serverUrl(server.baseUrl + "no-such-path").build()))
        val result = EventListRepository(events, noRanges, EventDayFormatter(context)).loadEventList()
        assertTrue(result.isFailure)
        // An empty events table shows the failure came before any events were fetched and stored.
        assertNull(db.query("SELECT id FROM events", null).use { if (it.moveToFirst()) it.getString(0) else null })
    }

    /**
     * A two-hour LONG_DRIVE event at range 101 with host "Host"; joined fills one timestamp with
     * the start time, otherwise null.
     */
    private fun event(id: String, status: EventStatus, start: String, joined: Boolean): RangeEvent2 {
        val time = OffsetDateTime.parse(start)
        return RangeEvent2(id, id, "101", status, null, if (joined) time else null, null, time, time.plusHours(2),
            GameMode.LONG_DRIVE, null, null, null, null, 0, null, "Host", null, null, null, null, null, null,
            emptyList(), time, emptyList(), null)
    }
}
