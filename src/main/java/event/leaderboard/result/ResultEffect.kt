package event.leaderboard.result

import app.mvi.UiEffect

/** A one-shot effect of the event leaderboard result screen. */
interface ResultEffect : UiEffect

/** Closes the screen: the view model's answer to [OnStart]. */
object StartEffect : ResultEffect
