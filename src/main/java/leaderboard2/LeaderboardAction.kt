package leaderboard2

import app.mvi.UiEffect

/** A one-shot effect of the leaderboard screen: a screen to open or a network error. */
interface LeaderboardAction : UiEffect
