/*
 * Request body holding a platform code that defaults to 2 when the caller passes none.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinClientVersionRequest(
    val platform: Int = 2
)
