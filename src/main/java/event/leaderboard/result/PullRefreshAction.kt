/*
 * Sends a pull refresh built from the fragment's navigation arguments, so the same event and
 * category reload.
 */
package event.leaderboard.result

import com.dralatia.library.event.leaderboard.result.EventLeaderboardResultFragment

internal suspend fun EventLeaderboardResultFragment.pullRefreshAction() {
    shot(
        OnPullRefresh(
            eventId = args.eventId,
            categoryId = args.categoryId
        )
    )
}
