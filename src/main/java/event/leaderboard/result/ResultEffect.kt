package event.leaderboard.result

import app.mvi.UiEffect

/** A one-shot effect of the event leaderboard result screen. */
interface ResultEffect : UiEffect
