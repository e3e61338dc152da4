/*
 * Request parameters for one challenge's scores; platformId falls back to its fixed default when
 * callers omit it.
 */
package app.score

import app.model.LeaderboardLocation
import app.dralatia.mappers.LeaderboardGroup

data class ChallengeScoresRequestForm(
        val challengeId: String,
        val platformId: String = "trca",
        val leaderboardGroup: LeaderboardGroup,
        val leaderboardLocation: LeaderboardLocation)
