/*
 * Tests UserClubRepository, which pairs a RangeRepository over a Room DAO with a
 * RangeGraphQlSource. That source queries the StandInApp rule's server at its graphql path through
 * an Apollo client. The cases show a first fetch writing the server's ranges to Room, later reads
 * answered from Room once the server is stopped, a single range fetched and kept when Room lacks
 * it, and failed Results when nothing is cached and the server is unreachable.
 */
package app.course

import app.config.sync.RangeRepository
import app.data.StandInApp
import app.data.inMemoryAppDatabase
import app.syntax.RangeGraphQlSource
import com.apollographql.apollo3.ApolloClient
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

/** The ranges: from the back end's GraphQL API on the first sync, from Room after it. */
@RunWith(RobolectricTestRunner::class)
class UserClubRepositoryTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val db = inMemoryAppDatabase(RuntimeEnvironment.getApplication())
    private val local = RangeRepository(db.getAssignmentDao())
    private val repository = UserClubRepository(local,
        RangeGraphQlSource(ApolloClient.Builder().serverUrl(server.baseUrl + "graphql").build()))

    @After
    fun stop() {
        db.close()
    }

    @Test
    fun theFirstSyncStoresTheBackEndsRangesAndLaterSyncsReadThemFromRoom() = runBlocking {
        val ranges = repository.fetchUserClubs().getOrThrow()
        assertEquals(listOf("Springfield Driving Range", "Harbour Range"), ranges.map { it.name })
        assertEquals(listOf(101, 102), ranges.map { it.internalId })
        assertEquals(true, ranges.first().hasActiveEvents)
        assertEquals(listOf("r-101", "r-102"), local.getRanges().map { it.id })

        // With the server stopped, both calls below can only be answered from Room. cacheClubs
        // returns just the ranges whose ids are listed.
        server.stop()
        assertEquals(ranges, repository.fetchUserClubs().getOrThrow())
        assertEquals(listOf("Harbour Range"), repository.cacheClubs(listOf("r-102")).getOrThrow().map { it.name })
    }

    @Test
    fun aRangeMissingFromRoomComesFromTheBackEndAndIsKept() = runBlocking {
        assertEquals("Harbour Range", repository.getClubById(102).getOrThrow()!!.name)
        assertEquals("Harbour Range", local.getRangeByInternalId(102)!!.name)
        // An unknown internal id is a successful null, not a failure.
        assertNull(repository.getClubById(999).getOrThrow())
        assertEquals("Springfield Driving Range", repository.fetchClubByGuid("r-101").getOrThrow()!!.name)
    }

    @Test
    fun anUnreachableBackEndIsAFailedResult() = runBlocking {
        // Room is empty and the server is down, so both reads must come back as failed Results.
        server.stop()
        assertTrue(repository.fetchUserClubs().isFailure)
        assertTrue(repository.getClubById(101).isFailure)
    }
}
