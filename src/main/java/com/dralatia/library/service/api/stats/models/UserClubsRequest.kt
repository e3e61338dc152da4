package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

/**
 * Decoding JSON without gameMode gives the default of 3.
 */
@JsonClass(generateAdapter = true)
public data class UserClubsRequest(
    public val gameMode: Int = 3,
)
