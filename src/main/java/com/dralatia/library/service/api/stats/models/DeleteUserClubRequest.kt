/*
 * Request body naming a club by GUID; gameMode defaults to 3.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteUserClubRequest(
	val clubGuid: String,
	val gameMode: Int = 3
)
