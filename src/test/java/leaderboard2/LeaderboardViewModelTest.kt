package leaderboard2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import app.leaderboard.ChallengeLeaderboardItem
import app.leaderboard.GameModeLeaderboardAdapterData
import app.model.GlobalLeaderboardLocation
import app.wifi.InitialState
import app.wifi.LoadedState
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The range and game-mode leaderboards (leaderboard2.LeaderboardViewModel, as the app's DI builds it) against the
 * stand-in back end. The page (LeaderboardFragment) is not in the build: the intents are those its jobs send.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardViewModelTest {
    @get:Rule
    val standIn = StandInApp()
    /**
     * Shared by every model that open builds, and not cleared on reopening.
     */
    private val effects = mutableListOf<Any>()
    /**
     * Set by open, which every test must call before stop runs, or the lateinit access throws.
     */
    private lateinit var leaderboards: LeaderboardViewModel

    @After
    fun stop() = leaderboards.viewModelScope.cancel()

    private fun open() {
        // Each call builds a new model with a fresh SavedStateHandle, so the group kept after
        // reopening in the second test does not come from it.
        leaderboards = ViewModelComponentImpl(standIn.services, ComponentHolder(standIn.services), SavedStateHandle())
            .hiltViewModelMap[LeaderboardViewModel::class.java]!!.get() as LeaderboardViewModel
        // Launched before any action is sent, so the collector is in place for the first action's
        // effects.
        leaderboards.viewModelScope.launch { leaderboards.effects.collect { effects += it } }
    }

    /** Ann plays a long-drive game (295 m) at range 101; two seeded players hit 301 and 287.5 m. */
    private fun annPlaysLongDrive() {
        standIn.signUp()
        annDrives(1, "2024-05-02T10:00:00+02:00", 295.0)
    }

    private fun annDrives(internalId: Int, timestamp: String, score: Double) {
        // The token that signUp stored in the app's preferences; the !! fails if the player never
        // signed up.
        val token = standIn.services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        // Always range 101 and long drive with no shots; the score is the drive's length.
        standIn.server.recordGameSession(token, mapOf("internalId" to internalId, "internalRangeId" to 101, "displayName" to null,
            "timestamp" to timestamp, "gameMode" to GameMode.LONG_DRIVE.serverId, "score" to score,
            "shots" to emptyList<Any>()))
    }

    /**
     * Polls until listState is a LoadedState and returns its data. It does not wait for a reload,
     * so checks after a change poll again.
     */
    private fun loadedList() = waitFor { (leaderboards.state.value.listState as? LoadedState)?.data as List<*>? }!!

    /**
     * single throws unless exactly one card has the mode.
     */
    private fun card(mode: GameMode) = loadedList().filterIsInstance<GameModeLeaderboardAdapterData>().single { it.gameMode == mode }

    @Test
    fun theLeaderboardsShowMyRankPerModeAfterTheChallengesAndTheModeIPlayedLast() {
        annPlaysLongDrive()
        open()
        leaderboards.onAction(RequestRefresh)

        val list = loadedList()
        assertEquals(LeaderboardConfiguration(TimePeriod.ALL_TIME, GlobalLeaderboardLocation(null), LeaderboardGroup.ALL),
            leaderboards.state.value.configuration)
        assertEquals("ctp1", (list[0] as ChallengeLeaderboardItem).challenge.id)
        val cards = list.drop(1).map { it as GameModeLeaderboardAdapterData }
        assertEquals(listOf(GameMode.ASSESSMENT, GameMode.LONG_DRIVE), cards.take(2).map { it.gameMode })
        // Second of three, by the back end's zero-based rank.
        assertEquals(2, cards[1].rank)
        assertEquals(295.0, cards[1].score!!.scoreValue, 0.0)
        // Modes with a global leaderboard show a rank (none yet); the others are not asked for.
        assertEquals(setOf(GameMode.LONG_DRIVE, GameMode.POINTS_GAME, GameMode.CAPTURE_THE_FLAG, GameMode.PRECISION_SERIES),
            cards.filter { it.showRank }.map { it.gameMode }.toSet())
        // Points game shows a rank, but nobody has played it, so the rank is null.
        assertEquals(null, card(GameMode.POINTS_GAME).rank)
    }

    @Test
    fun aChosenPeriodAndGroupReloadAndTheGroupIsKept() {
        annPlaysLongDrive()
        open()
        leaderboards.onAction(RequestRefresh)
        assertEquals(2, card(GameMode.LONG_DRIVE).rank)

        // Her game was long ago: today she has no long-drive score.
        leaderboards.onAction(SetTimePeriod(TimePeriod.DAY))
        // Both conditions are checked because the configuration can already say DAY while the list
        // still holds the all-time rank 2.
        waitFor { leaderboards.state.value.configuration?.timePeriod?.takeIf { it == TimePeriod.DAY && card(GameMode.LONG_DRIVE).rank == null } }!!
        leaderboards.onAction(SetLeaderboardGroup(LeaderboardGroup.LADIES))
        waitFor { leaderboards.state.value.configuration?.group?.takeIf { it == LeaderboardGroup.LADIES } }!!

        // Cancelling the scope and building a new model reopens the page, and the LADIES group
        // must survive that.
        leaderboards.viewModelScope.cancel()
        open()
        leaderboards.onAction(RequestRefresh)
        assertEquals(LeaderboardGroup.LADIES, waitFor { leaderboards.state.value.configuration }!!.group)
    }

    /** Back from a scoreboard that updated the data, the leaderboards load again for the same location. */
    @Test
    fun anUpdateFromTheScoreboardReloadsTheLeaderboards() {
        annPlaysLongDrive()
        open()
        leaderboards.onAction(RequestRefresh)
        assertEquals(2, card(GameMode.LONG_DRIVE).rank)

        // Ann drives 320 m: first now.
        annDrives(2, "2024-05-03T10:00:00+02:00", 320.0)
        leaderboards.onAction(LeaderboardResult.UPDATE)
        // 320 beats the seeded 301, so the rank moves from 2 to 1; the wait ends only once the
        // reload shows it.
        assertEquals(1, waitFor { card(GameMode.LONG_DRIVE).rank?.takeIf { it == 1 } })
    }

    @Test
    fun aRangeWithItsLongDriveLeaderboardOffAnswersNotAvailableWhereOtherModesOpenTheirScoreboard() {
        annPlaysLongDrive()
        open()
        val range = RangeLeaderboardLocation("Springfield Driving Range", "101", 101, "US")
        leaderboards.onAction(SetOverriddenLeaderboardLocation(range))
        waitFor { leaderboards.state.value.configuration?.location?.takeIf { it == range } }!!

        leaderboards.onAction(RequestGoToScoreboard(GameModeLeaderboardAdapterData(GameMode.LONG_DRIVE, 1, null, true), false))
        leaderboards.onAction(RequestGoToScoreboard(GameModeLeaderboardAdapterData(GameMode.POINTS_GAME, null, null, true), false))
        // The long-drive request gives NotAvailable for this range. The points game opens its
        // scoreboard with the default period and group and the chosen range, in the order the
        // requests were sent.
        assertEquals(listOf(RangeEffect.NotAvailable, GoToScoreboard(GameMode.POINTS_GAME, TimePeriod.ALL_TIME, LeaderboardGroup.ALL, range)),
            waitFor { effects.takeIf { it.size == 2 } })
    }

    @Test
    fun aFailedLoadShowsTheNetworkErrorAndNoList() {
        // Signed out: the back end refuses the player's stats.
        open()
        leaderboards.onAction(RequestRefresh)
        // No signUp here, and the cast fails the test unless the first effect is ShowNetworkError.
        waitFor { effects.firstOrNull() } as ShowNetworkError
        assertTrue(leaderboards.state.value.listState is InitialState)
    }
}
