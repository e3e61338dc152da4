/*
 * Request body with club updates and a game mode id that defaults to MY_PRACTICE's server id.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass
import com.dralatia.library.enums.GameMode

@JsonClass(generateAdapter = true)
data class UpdateUserClubRequest(
    val clubs: List<ApiUserClubUpdate>,
    val gameMode: Int = GameMode.MY_PRACTICE.serverId,
)
