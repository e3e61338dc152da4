package leaderboard2

import app.mvi.Callback

/** What the leaderboard screen asks of its view model (group, period, location, an item tapped). */
interface LeaderboardEvent : Callback
