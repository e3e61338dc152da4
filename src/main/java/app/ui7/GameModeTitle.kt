package app.ui7

import app.score.Challenge
import app.wifi.RequestHelpers

/** The title of a challenge's game mode, as a string resource (GlobalTournamentActivity shows it). */
object GameModeTitle {
    @JvmStatic
    fun titleFor(challenge: Challenge): Int = with(RequestHelpers) { challenge.gameMode.nameResIdForServerName() }
}
