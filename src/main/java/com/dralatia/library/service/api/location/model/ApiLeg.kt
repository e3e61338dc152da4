package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonClass

/**
 * An empty steps array is accepted; only an absent or null array fails.
 */
@JsonClass(generateAdapter = true)
data class ApiLeg(
    val steps: List<ApiStep>
)
