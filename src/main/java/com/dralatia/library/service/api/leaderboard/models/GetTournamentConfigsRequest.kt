/*
 * Carries the optional user locale sent when asking for tournament configs, with hand-written
 * `equals`, `hashCode` and `toString` over that one field.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetTournamentConfigsRequest(
    val userLocale: String? = null
) {
    override fun toString(): String {
        return "GetTournamentConfigsRequest(userLocale=$userLocale)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTournamentConfigsRequest) return false
        if (this.userLocale != other.userLocale) return false

        return true
    }

    /**
     * A null locale hashes to 0, so two requests without a locale are equal and hash alike.
     */
    override fun hashCode(): Int {
        return (userLocale?.hashCode() ?: 0)
    }
}
