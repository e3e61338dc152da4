/*
 * Describes one shot: flight and distance measures as Doubles, game session and club references,
 * plus optional targeting, scoring and lie values.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

/**
 * Only the properties with a null default can be omitted in a Kotlin constructor call. Other
 * nullable ones, such as guid, nearTarget, userClubGuid, clubSpeed and spinRate, must still be
 * passed, even as null.
 */
@JsonClass(generateAdapter = true)
data class ApiShot(
        val guid: String?,
        val gameReportIndex: Int,
        val isHidden: Boolean,
        val total: Double,
        val carry: Double,
        val flatCarry: Double,
        val ballSpeed: Double,
        val launchAngle: Double,
        val landingAngle: Double,
        val curve: Double,
        val height: Double,
        val hangTime: Double,
        val nearTarget: Double?,
        val offTargetLine: Double? = null,
        val score: Double? = null,
        val distanceToTarget: Double? = null,
        val internalId: Long,
        val gameSessionGuid: String,
        val userClubGuid: String?,
        val clubType: String?,
        val strokesGained: Double? = null,
        val distanceToPin: Double? = null,
        val landingSurface: Int? = null,
        val shotType: Int? = null,
        val holeDistance: Double? = null,
        val pinDeltaY: Double? = null,
        val inHazard: Boolean? = null,
        val clubSpeed: Double?,
        val smashFactor: Double?,
        val spinRate: Int?
)
