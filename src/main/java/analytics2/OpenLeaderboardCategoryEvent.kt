package analytics2

/** A tap on one of an event's leaderboard categories (the event leaderboard's LeaderboardViewModel): the first commit's OpenEventLeaderboardCategoryEvent. */
internal typealias OpenLeaderboardCategoryEvent = OpenEventLeaderboardCategoryEvent
