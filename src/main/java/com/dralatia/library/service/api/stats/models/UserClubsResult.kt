/*
 * Decoding fails unless the userClubs list is present and non-null.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserClubsResult(
    public val userClubs: List<ApiClub>,
)
