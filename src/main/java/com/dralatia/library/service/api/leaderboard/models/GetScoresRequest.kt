/*
 * Moshi request body for leaderboard scores. gameMode, leaderboardGroup and timePeriod are
 * required and non-null; the other seven fields may be null or absent.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetScoresRequest(
    val gameMode: String,
    val leaderboardGroup: Int,
    val timePeriod: String,
    val rangeId: String?,
    val stateOrTerritory: String?,
    val countryCode: String?,
    val configurationId: String?,
    val courseId: String?,
    val teeId: String?,
    val holeSet: Int?,
)
