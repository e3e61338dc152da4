package app.leaderboard3

import com.dralatia.library.event.leaderboard.list.EventLeaderboardListFragment

/**
 * Sends the [Loading] intent through the fragment.
 */
internal suspend fun loadLeaderboardCoroutine(fragment: EventLeaderboardListFragment) {
    // Nothing is fetched here; this only sends Loading through the fragment.
    fragment.send(Loading)
}
