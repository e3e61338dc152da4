/*
 * Sends the fragment's navigation arguments as a SetConfiguration action, which starts a
 * leaderboard load in the view model.
 */
package event.leaderboard.result

import com.dralatia.library.event.leaderboard.result.EventLeaderboardResultFragment

private suspend fun EventLeaderboardResultFragment.setConfigurationAction() {
    shot(
        SetConfiguration(
            eventId = args.eventId,
            categoryId = args.categoryId
        )
    )
}
