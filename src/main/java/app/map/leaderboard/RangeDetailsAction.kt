package app.map.leaderboard

import app.mvi.Callback

/** What the range details screen asks of its view model. */
interface RangeDetailsAction : Callback
