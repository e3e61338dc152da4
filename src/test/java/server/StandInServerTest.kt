package server

import app.api.ClubApiService
import app.api.SessionApi
import app.auth.api.TokenExchangeApi
import app.event2.EventApi
import com.dralatia.library.feature.event.data.api.models.GetEventScoresRequest
import com.dralatia.library.feature.event.data.api.models.GetRangeEventsRequest
import com.dralatia.library.feature.event.data.api.models.UpdateEventRegistrationRequest
import com.dralatia.library.service.api.leaderboard.models.GetChallengeScoresRequest
import com.dralatia.library.service.api.leaderboard.models.GetScoresRequest
import com.dralatia.library.service.api.leaderboard.models.GetTournamentConfigsRequest
import com.dralatia.library.service.api.models.EmptyRequest
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.IsEmailInUseRequest
import com.dralatia.library.service.api.user.models.LoginRequest
import kotlinx.coroutines.runBlocking
import leaderboard.LeaderboardApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.api.SystemApi
import userapi.UserApi

/** One request of each REST API of the app, through its Retrofit interface and JSON adapters. */
class StandInServerTest {
    private val server = StandInServer().start()
    private var token: String? = null

    private fun <T> api(type: Class<T>, path: String = "auth-proxy/"): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.addHeader("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(server.baseUrl + path).client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(type)
    }

    @After
    fun stop() = server.stop()

    private fun signUp(email: String = "ann@example.com", name: String = "Ann") = runBlocking {
        token = api(UserApi::class.java).createUser(CreateUserRequest(email, "secret1", name)).result!!.token
    }

    @Test
    fun signUpThenSignInChecksThePassword() = runBlocking {
        val users = api(UserApi::class.java)
        assertEquals(false, users.isEmailInUse(IsEmailInUseRequest("ann@example.com")).result!!.inUse)
        signUp()
        assertEquals(true, users.isEmailInUse(IsEmailInUseRequest("ann@example.com")).result!!.inUse)
        assertEquals(1004, users.login(LoginRequest("ann@example.com", "wrong")).error!!.code)
        assertEquals("Ann", users.login(LoginRequest("ann@example.com", "secret1")).result!!.user.profileName)
    }

    @Test
    fun systemDataParses() = runBlocking {
        val system = api(SystemApi::class.java)
        assertEquals("3.0.0", system.getMinClientVersion().result!!.minVersionNumber)
        assertEquals(3, system.getInitialData().result!!.contactUsTopics.size)
    }

    @Test
    fun anAddedClubIsInTheBag() = runBlocking {
        signUp()
        val clubs = api(ClubApiService::class.java, "")
        assertEquals("Driver", clubs.addUserClub(AddUserClubRequest("driver", "Big stick")).result!!.club.displayName)
        assertEquals(listOf("Big stick"), clubs.getUserClubs().result!!.userClubs.map { it.nickname })
    }

    @Test
    fun logoutEndsTheSessionAndItsTokenExchange() = runBlocking {
        signUp()
        val exchange = api(TokenExchangeApi::class.java, "api/appsbff/")
        assertTrue(exchange.tokenExchange(EmptyRequest()).result!!.refreshToken.isNotEmpty())
        assertNull(api(SessionApi::class.java).logout().error)
        assertEquals(401, exchange.tokenExchange(EmptyRequest()).error!!.code)
    }

    @Test
    fun joiningAnEventListsItAsMineUntilItIsFull() = runBlocking {
        signUp()
        val events = api(EventApi::class.java)
        val before = events.getRangeEvents(GetRangeEventsRequest("101")).result!!
        assertEquals(listOf("Spring Long Drive"), before.eventsByRange.map { it.name })
        assertTrue(before.eventsByUser.isEmpty())
        assertTrue(events.setParticipant(UpdateEventRegistrationRequest("e1", true)).result!!.participant.isRegistered)
        val after = events.getRangeEvents(GetRangeEventsRequest("101")).result!!
        assertEquals(listOf("e1"), after.eventsByUser.map { it.id })
        assertEquals(1, after.eventsByRange.single().numberOfPlayers)
        signUp("bo@example.com", "Bo")
        assertNull(events.setParticipant(UpdateEventRegistrationRequest("e1", true)).error)
        signUp("cy@example.com", "Cy")
        assertEquals(1040, events.setParticipant(UpdateEventRegistrationRequest("e1", true)).error!!.code)
    }

    @Test
    fun scoresAreRankedBestFirstWithinTheirBoard() = runBlocking {
        signUp()
        val eventScores = api(EventApi::class.java).getEventScores(GetEventScoresRequest("e1", "open")).result!!
        assertEquals(listOf("FairwayFinder" to 1, "LongHitter" to 2), eventScores.items.map { it.displayName to it.rank })
        val boards = api(LeaderboardApi::class.java)
        val us = boards.getScores(GetScoresRequest("long_drive", 0, "allTime", null, null, "US", null, null, null, null))
        assertEquals(listOf("LongHitter"), us.result!!.items.map { it.profileName })
        assertTrue(boards.getScores(GetScoresRequest("long_drive", 0, "day", null, null, null, null, null, null, null))
            .result!!.items.isEmpty())
        val tournament = boards.getTournamentConfigs(GetTournamentConfigsRequest()).result!!.tournaments.single()
        val challenge = boards.getChallengeScores(GetChallengeScoresRequest(tournament.leaderboardConfigurationId, 0))
        assertEquals(listOf(2.4), challenge.result!!.items.map { it.scoreValue })
    }
}
