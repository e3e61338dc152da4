/*
 * Refreshes a club's practice sessions through the view model's settings, emits a network error on
 * failure, and returns the club, or null if the refresh failed.
 */
package app.feature.stats

import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Club

class ClubFetchCoroutine(private val viewModel: PracticeStatsViewModel) {

    suspend fun fetch(club: Club) = viewModel.settings.refreshClubSessions(
        gameMode = GameMode.MY_PRACTICE,
        club = club
    )
        .onFailure { error ->
            with(viewModel) { ShowNetworkError(error).emit() }
        }
        .fold(onSuccess = { club }, onFailure = { null })
}
