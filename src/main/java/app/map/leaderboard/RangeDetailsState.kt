package app.map.leaderboard

import app.mvi.ViewState

/** The range details screen's state. */
interface RangeDetailsState : ViewState
