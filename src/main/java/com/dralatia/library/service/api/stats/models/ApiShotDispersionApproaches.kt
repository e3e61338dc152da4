/*
 * Counts shots by zone: center, east, north, south and west, along with the center zone's
 * diameter.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiShotDispersionApproaches(
    val center: Int,
    val centerDiameter: Double,
    val east: Int,
    val north: Int,
    val south: Int,
    val west: Int,
)
