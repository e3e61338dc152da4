/*
 * Navigation effect that carries the Challenge to navigate with.
 */
package app.dashboard

import app.score.Challenge

internal data class GoToGlobalTournament(val challenge: Challenge) : NavigationEffect
