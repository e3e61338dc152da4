package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonClass

/**
 * Points stay a raw string; nothing in this model parses them.
 */
@JsonClass(generateAdapter = true)
data class ApiPolyline(
    val points: String
)
