/*
 * Runs one suspending call on the owner's statsApi, chosen by the case number fixed at
 * construction, and returns its result as Any, which the caller must cast.
 */
package app.course

import com.dralatia.library.service.api.models.EmptyRequest
import com.dralatia.library.service.api.stats.models.ClubCategoriesRequest
import com.dralatia.library.service.api.stats.models.GameStatsRequest
import com.dralatia.library.service.api.stats.models.UserClubsRequest

class StatsFetchAction(
    private val owner: ClubViewModel,
    private val caseId: Int
) {

    suspend fun execute(): Any {
        return when (caseId) {
            // Cases 0, 1, 3, 4 and 5 all send the same default game stats request.
            0 -> owner.statsApi.fetchGameStats(GameStatsRequest())
            1 -> owner.statsApi.fetchGameStats(GameStatsRequest())
            2 -> owner.statsApi.fetchClubCategories(ClubCategoriesRequest())
            3 -> owner.statsApi.fetchGameStats(GameStatsRequest())
            4 -> owner.statsApi.fetchGameStats(GameStatsRequest())
            5 -> owner.statsApi.fetchGameStats(GameStatsRequest())
            // Any other number, including negative ones, falls through to the user clubs fetch.
            6 -> owner.statsApi.fetchEmpty(EmptyRequest())
            else -> owner.statsApi.fetchUserClubs(UserClubsRequest())
        }
    }
}
