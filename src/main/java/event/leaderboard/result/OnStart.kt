package event.leaderboard.result

/** The screen's close intent; the view model answers with [StartEffect], which closes it. */
object OnStart : LeaderboardAction
