/*
 * Top-level directions reply. The JSON member routes is placed in result, next to status, so the
 * reply fits the GoogleMapsApiResponse contract.
 */
package com.dralatia.library.service.api.location.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetDirectionsResponse(
    @Json(name = "routes")
    override val result: List<ApiRoute>,
    override val status: String
) : GoogleMapsApiResponse<List<ApiRoute>>
