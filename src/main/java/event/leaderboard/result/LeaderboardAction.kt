package event.leaderboard.result

import app.mvi.Callback

/** What the event leaderboard result screen asks of its view model. */
interface LeaderboardAction : Callback
