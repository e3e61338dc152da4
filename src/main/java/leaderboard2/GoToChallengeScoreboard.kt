/*
 * Leaderboard action carrying the challenge whose scoreboard should open.
 */
package leaderboard2

import app.score.Challenge

data class GoToChallengeScoreboard(val challenge: Challenge) : LeaderboardAction
