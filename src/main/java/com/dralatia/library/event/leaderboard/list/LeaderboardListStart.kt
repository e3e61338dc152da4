package com.dralatia.library.event.leaderboard.list

import app.leaderboard3.EventLeaderboardListFragmentArgs
import app.leaderboard3.LeaderboardViewModel
import app.leaderboard3.LoadContent

/** Loads the leaderboard list of the event the screen was opened with. */
suspend fun LeaderboardViewModel.initialize(args: EventLeaderboardListFragmentArgs) = handleAction(LoadContent(args.eventId))
