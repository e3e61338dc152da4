/*
 * Request with required gameMode and optional userClubGuid, defaulting to null.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSessionsByGameModeRequest(
	val gameMode: Int,
	val userClubGuid: String? = null
)
