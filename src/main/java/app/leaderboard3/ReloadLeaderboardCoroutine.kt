package app.leaderboard3

import com.dralatia.library.event.leaderboard.list.EventLeaderboardListFragment

/**
 * Requests the content again for the event id taken from the fragment's navigation arguments.
 */
suspend fun reloadLeaderboardCoroutine(fragment: EventLeaderboardListFragment) {
    // Reloads the event named in the current navigation arguments.
    val eventId = fragment.args.eventId
    fragment.send(LoadContent(eventId))
}
