/*
 * Pairs a token string with its ApiUser. Neither field may be null.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GdoLoginResult(
    val token: String,
    val user: ApiUser
)
