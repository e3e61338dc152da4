/*
 * Wraps the required list of `Tournament` configs returned by the tournament-config call. Its
 * `equals`, `hashCode` and `toString` all depend only on that list.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonClass
import com.dralatia.library.service.model.tournament.api.Tournament

@JsonClass(generateAdapter = true)
class GetTournamentConfigsResult(
    val tournaments: List<Tournament>
) {
    override fun toString(): String {
        return "GetTournamentConfigsResult(tournaments=$tournaments)"
    }

    /**
     * Two results are equal when their lists hold equal tournaments in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTournamentConfigsResult) return false
        if (this.tournaments != other.tournaments) return false

        return true
    }

    /**
     * Uses the list hash, so it agrees with `equals`. An empty list gives 1.
     */
    override fun hashCode(): Int {
        return (tournaments.hashCode())
    }
}
