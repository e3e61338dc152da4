/*
 * Result payload of a club update, holding the list of ApiClub entries.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserClubsResult(
    val clubs: List<ApiClub>,
)
