/*
 * Fetches the tournament configurations for a key through an RPC helper and turns each one into an
 * approach-challenge Challenge. Texts and the image come from the tournament's resources with
 * product trca. The name, description and tag line are translation entries picked by data key
 * ("name", "description", "course"), and the image URL comes from the mobileImage entry.
 */
package app.course

import com.dralatia.library.service.api.leaderboard.models.GetTournamentConfigsRequest
import leaderboard.LeaderboardApi
import app.score.Challenge
import app.wifi.RequestHelpers
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.leaderboard.models.GetTournamentConfigsResult

class TournamentCourseLoader(private val source: LeaderboardApi, private val key: String) {

    /**
     * If a resource is missing, first throws. If a rendition or url is null, !! throws. Because
     * this happens inside map, one incomplete tournament makes load throw instead of returning a
     * failed Result or skipping that tournament.
     */
    suspend fun load(): Result<List<Challenge>> =
        RequestHelpers.callRpc { source.getTournamentConfigs(GetTournamentConfigsRequest(key)) }.map { courses: GetTournamentConfigsResult ->
            courses.tournaments.map { tourney ->
                Challenge(
                    id = tourney.gameConfigurationId,
                    gameMode = with(RequestHelpers) { GameMode.APPROACH_CHALLENGE.toServerName() },
                    description = tourney.resources.first { resource -> resource.product == "trca" && resource.type == "translation" && resource.data.key == "description" }.data.rendition!!,
                    openDate = tourney.openDateTime,
                    startDate = tourney.startDateTime,
                    endDate = tourney.endDateTime,
                    closeDate = tourney.closeDateTime,
                    imageUrl = tourney.resources.first { resource -> resource.product == "trca" && resource.type == "mobileImage" }.data.url!!,
                    name = tourney.resources.first { resource -> resource.product == "trca" && resource.type == "translation" && resource.data.key == "name" }.data.rendition!!,
                    tagLine = tourney.resources.first { resource -> resource.product == "trca" && resource.type == "translation" && resource.data.key == "course" }.data.rendition!!
                )
            }
        }
}
