/*
 * Holds the list of ApiGameSession entries returned as a response result.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSessionsResult(
	val gameSessions: List<ApiGameSession>
)
