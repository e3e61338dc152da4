package app.data

import app.config.sync.CourseStorage
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.LeaderboardType
import app.dralatia.mappers.PrecisionSetting
import app.dralatia.mappers.TimePeriod
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import app.score.ChallengeScoresRequestForm
import app.score.LeaderboardScoresRequestForm
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.callRpc
import com.dralatia.library.service.api.leaderboard.models.GetChallengeScoresRequest
import com.dralatia.library.service.api.leaderboard.models.GetScoresRequest
import com.dralatia.library.service.api.leaderboard.models.GetScoresResult
import com.dralatia.library.view.model.RangeLeaderboardLocation
import com.dralatia.library.view.model.Score
import leaderboard.LeaderboardApi

/**
 * The range and game-mode leaderboards' source: the back end's LeaderboardApi and the leaderboard
 * settings the app keeps (the group and the location the player last chose). R8 merged it into
 * app.core3.MultiTypeHolder (its kind 10, over the LeaderboardApi and the settings); ApiSuspendLambda
 * names it LeaderboardRepository.
 */
class LeaderboardRepository(val leaderboardApi: LeaderboardApi, val store: CourseStorage) {

    /** The stored group ("LeaderboardGroupPref"); an id of no group, or none, is ALL. */
    fun getLeaderboardGroup(): LeaderboardGroup {
        val groupId = store.preferences.getInt("LeaderboardGroupPref", 1)
        return LeaderboardGroup.values().firstOrNull { it.id == groupId } ?: LeaderboardGroup.ALL
    }

    /** The stored location, as each location saves itself; none stored is the global leaderboard. */
    fun getLeaderboardLocation(): LeaderboardLocation {
        val prefs = store.preferences
        return when (LeaderboardType.values()[prefs.getInt("leaderboard_type", 2)]) {
            LeaderboardType.RANGE -> RangeLeaderboardLocation(
                prefs.getString("leaderboardLocationPrefCountry", null),
                prefs.getString("leaderboard_range_pref_id", "") ?: "",
                prefs.getInt("leaderboardLocationPref", -22),
                prefs.getString("leaderboardLocationPrefCountryCode", "") ?: "",
            )
            LeaderboardType.COUNTRY -> CountryLeaderboardLocation(prefs.getString("leaderboardLocationPrefCountryCode", "") ?: "")
            LeaderboardType.GLOBAL -> GlobalLeaderboardLocation(null)
        }
    }

    /** The signed-in player's score on the leaderboard the form names; null where they have none. */
    suspend fun fetchScoreResult(form: LeaderboardScoresRequestForm): Result<Score?> =
        callRpc { leaderboardApi.getScores(scoresRequest(form)) }.map { it.currentUserScore }

    /** A game mode's leaderboard (ApiSuspendLambda's case 3), as the scoreboard asks for it. */
    suspend fun fetchScores(form: LeaderboardScoresRequestForm): Result<GetScoresResult> =
        callRpc { leaderboardApi.getScores(scoresRequest(form)) }

    /** A challenge's leaderboard (ApiSuspendLambda's case 1): the group and the location's country or range. */
    suspend fun fetchSettings(form: ChallengeScoresRequestForm): Result<GetScoresResult> {
        val location = form.leaderboardLocation
        return callRpc {
            leaderboardApi.getChallengeScores(GetChallengeScoresRequest(form.challengeId, form.leaderboardGroup.id,
                (location as? CountryLeaderboardLocation)?.countryCode, (location as? RangeLeaderboardLocation)?.rangeId, form.platformId))
        }
    }

    /** The settings store, as the scoreboard's course lookups name it. */
    val secondary: CourseStorage get() = store

    /** The settings store, as the course picker names it. */
    val storage: CourseStorage get() = store

    /** The precision setting the course picker stored ("precition_settings_pref_id"); with none, or a key of no setting, sixty. */
    fun getPrecisionSetting(): PrecisionSetting {
        val key = store.preferences.getString("precition_settings_pref_id", null)
        return PrecisionSetting.values().firstOrNull { it.id == key } ?: PrecisionSetting.sixty
    }

    private fun scoresRequest(form: LeaderboardScoresRequestForm): GetScoresRequest {
        val period = when (form.timePeriod) {
            TimePeriod.DAY -> "day"
            TimePeriod.WEEK -> "week"
            TimePeriod.MONTH -> "month"
            TimePeriod.ALL_TIME -> "all_time"
        }
        val location = form.leaderboardLocation
        // The course the mode's scores are of (the course picker's pick): a virtual golf course's
        // course, tee and holes; another mode's configuration.
        val course = form.configurationSetting
        return GetScoresRequest(
            with(RequestHelpers) { form.gameMode.toServerName() }, form.leaderboardGroup.id, period,
            (location as? RangeLeaderboardLocation)?.rangeId, null, (location as? CountryLeaderboardLocation)?.countryCode,
            course?.value, course?.course, course?.tee, course?.holeCount,
        )
    }
}
