/*
 * Request body with an optional club GUID and optional session GUID list.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSessionsRequest(
	val userClubGuid: String? = null,
	val gameSessionGuids: List<String>? = null
)
