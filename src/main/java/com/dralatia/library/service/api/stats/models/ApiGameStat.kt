package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

/**
 * API Representation of one game stat item.
 */
@JsonClass(generateAdapter = true)
public data class ApiGameStat(
  val gameMode: Int,
  val gamesPlayed: Int,
  val shotsTaken: Int,
  val lastPlayed: String?,
  val lastPlayedRangeId: Int?,
  val lastPlayedRangeName: String?,
  val allTimeBestScore: Double?,
  val allTimeBestHandicap: Float?,
  val avgPerformanceHcp: Double?,
  val angryBirdsHighScores: List<ApiAngryBirdsHighScore>?
)
