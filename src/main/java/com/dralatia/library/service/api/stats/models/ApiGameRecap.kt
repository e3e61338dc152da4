/*
 * Summarizes one game session: mode, session GUID, minutes of play, traced shot count and the
 * finished flag are required. Club, shots, tee, course and hole details, scores, targets and the
 * Angry Birds scores are nullable.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiGameRecap(
    val gameMode: Int,
    val gameSessionGuid: String,
    val club: String?,
    val minutesOfPlay: Int,
    val averageCarry: Float?,
    val carry: Float?,
    val shots: List<ApiShot>?,
    val teeId: String?,
    val teeNumber: String?,
    val course: String?,
    val hole: Int?,
    val holeSet: Int?,
    val result: Float?,
    val performanceScore: Float?,
    val performanceHcp: Float?,
    val targetDistance: Int?,
    val targetDistanceMeters: Double?,
    val tournamentId: String?,
    val tracedShots: Int,
    val finished: Boolean,
    val targetsHitRatio: Float?,
    val angryBirdsScores: List<ApiAngryBirdsScore>?
)
