/*
 * Rectangle given by two corner points, read from JSON by Moshi.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiBounds(
    val northeast: ApiLatLng,
    val southwest : ApiLatLng
)
