/*
 * Holds the optional session recap carried as a recap response's result.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRecapResult(
    val sessionRecap: ApiSessionRecap?,
)
