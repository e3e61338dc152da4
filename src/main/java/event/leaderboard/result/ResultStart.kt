package event.leaderboard.result

import kotlinx.coroutines.flow.first

/**
 * The screen's arguments start the loading: the event's scores in that category. The configuration
 * flow keeps no value, so it is sent once the screen's state has subscribed to it.
 */
suspend fun EventLeaderboardViewModel.initialize(args: EventLeaderboardResultFragmentArgs) {
    configurationFlow.subscriptionCount.first { it > 0 }
    handleAction(SetConfiguration(args.eventId, args.categoryId))
}
