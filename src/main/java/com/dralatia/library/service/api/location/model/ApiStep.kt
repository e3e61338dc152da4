/*
 * Single route step, carrying only its polyline, mapped to JSON by Moshi.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiStep(
    val polyline: ApiPolyline
)
