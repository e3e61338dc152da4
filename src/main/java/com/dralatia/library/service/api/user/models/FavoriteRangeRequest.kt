/*
 * Request body carrying one optional favoriteRangeId, serialized by Moshi.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteRangeRequest(
    val favoriteRangeId: Int?,
)
