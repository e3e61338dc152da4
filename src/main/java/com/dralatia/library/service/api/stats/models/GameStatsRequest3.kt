/*
 * Request body that carries a single required userGuid string.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

    @JsonClass(generateAdapter = true)
    data class GameStatsRequest3
        (val userGuid: String)
