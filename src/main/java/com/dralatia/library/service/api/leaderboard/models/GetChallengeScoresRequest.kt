/*
 * Moshi request body for challenge scores; the last three fields default to null when omitted from
 * JSON.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetChallengeScoresRequest(
    val challengeId: String?,
    val leaderboardGroup: Int,
    val countryCode: String? = null,
    val rangeId: String? = null,
    val platformId: String? = null,
)
