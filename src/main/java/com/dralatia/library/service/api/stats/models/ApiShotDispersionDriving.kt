/*
 * Immutable value of three Ints and a Double that Moshi codegen serializes.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiShotDispersionDriving(
    val center: Int,
    val centerWidth: Double,
    val left: Int,
    val right: Int
)
