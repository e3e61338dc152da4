/*
 * Holds a game session as exchanged with the stats API. Moshi generates its JSON adapter because
 * of @JsonClass(generateAdapter = true). Properties without defaults must be present in the JSON,
 * while properties with defaults can be left out. For example, a missing hasLaunchMonitorStats
 * becomes false.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

/**
 * Non-null types without defaults (guid, userId, internalRangeId, timestamp, gameMode, shots) make
 * parsing fail when they are absent or null. internalId, displayName and score can be null but
 * still have no default.
 */
@JsonClass(generateAdapter = true)
data class ApiGameSession(
    val guid: String,
    val userId: String,
    val internalId: Int?,
    val internalRangeId: Int,
    val displayName: String?,
    val timestamp: String,
    val gameMode: Int,
    val score: Double?,
    val configurationId: String? = null,
    val courseId: String? = null,
    val teeId: String? = null,
    val holeSet: Int? = null,
    val shots: List<ApiShot>,
    val courseName: String? = null,
    val hole: String? = null,
    val targetDistance: Double? = null,
    val performanceHcp: Double? = null,
    val targetsHit: Int? = null,
    val performanceHcpDriving: Double? = null,
    val performanceHcpApproaches: Double? = null,
    val referenceHcp: Double? = null,
    val strokesGained: Double? = null,
    val strokesGainedDriving: Double? = null,
    val strokesGainedApproaches: Double? = null,
    val mulligans: Int? = null,
    val insights: List<ApiInsight>? = null,
    val avgFromPinApproaches: Double? = null,
    val averageDistanceTee: Double? = null,
    val within15Approaches: Int? = null,
    val longestShotTee: Double? = null,
    val shotDispersionApproaches: ApiShotDispersionApproaches? = null,
    val shotDispersionDriving: ApiShotDispersionDriving? = null,
    val hasLaunchMonitorStats: Boolean = false
)
