/*
 * Club update body: required clubGuid, nullable nickname, isHidden defaulting to false.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUserClubUpdate (
    val clubGuid: String,
    val nickname: String?,
    val isHidden: Boolean = false
)
