/*
 * Aggregated game statistics: a list of ApiGameStat, four required integer totals and three
 * optional doubles.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameStatsResult(
    val gameStats: List<ApiGameStat>,
    val rangesVisited: Int,
    val rangeVisits: Int,
    val totalDurationMinutes: Int,
    val totalShots: Int,
    val longestShot: Double?,
    val topBallSpeed: Double?,
    val topClubSpeed: Double?
)
