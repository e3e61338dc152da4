package event.leaderboard.result

/** Sent when the event leaderboard result screen starts. */
object OnStart : LeaderboardAction
