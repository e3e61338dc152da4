/*
 * Holds a club's averageTotal and averageCarry values, both required.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiClubAverages(
    val averageTotal: Double,
    val averageCarry: Double
)
