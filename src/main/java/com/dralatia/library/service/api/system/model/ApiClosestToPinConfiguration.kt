/*
 * Seven required values for a closest-to-pin setup, including hole, tee and target distance in
 * meters.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiClosestToPinConfiguration(
    val id: String,
    val courseName: String,
    val courseLocation: String,
    val hole: Int,
    val tee: Int,
    val targetDistanceMeters: Double,
    val leaderboardConfigurationId: String
)
