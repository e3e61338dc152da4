/*
 * One route: its legs, in order, and the bounds that box them in.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiRoute(
    val legs  : List<ApiLeg>,
    val bounds: ApiBounds
)
