package app.map.leaderboard

import app.mvi.Callback

/** What the range details screen asks of its view model. */
interface RangeDetailsAction : Callback

/** The range's leaderboards: the view model answers with [GoToLeaderboard] for the range. */
object OpenLeaderboard : RangeDetailsAction
