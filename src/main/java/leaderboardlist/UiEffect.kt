package leaderboardlist

/** The leaderboard list's effects, as its fragment names their type. */
typealias UiEffect = app.leaderboard3.UiEffect
