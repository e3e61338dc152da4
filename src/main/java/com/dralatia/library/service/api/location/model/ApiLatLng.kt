/*
 * Latitude and longitude held as two doubles, mapped to JSON by Moshi.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiLatLng(
    val lat: Double,
    val lng: Double
)
