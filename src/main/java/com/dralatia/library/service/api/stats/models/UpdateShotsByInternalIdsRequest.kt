/*
 * Request body holding a list of shot internal ids, a hidden flag and a club guid.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateShotsByInternalIdsRequest(
    val shotInternalIds: List<Long>,
    val isHidden: Boolean,
    val clubGuid: String,
)
