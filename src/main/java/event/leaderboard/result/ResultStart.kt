package event.leaderboard.result

/** The screen's arguments start the loading: the event's scores in that category. */
suspend fun EventLeaderboardViewModel.initialize(args: EventLeaderboardResultFragmentArgs) =
    handleAction(SetConfiguration(args.eventId, args.categoryId))
