/*
 * Pairs a required token string with an ApiUser, both non-null.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass( generateAdapter = true )
data class LoginResult(
    val token: String,
    val user: ApiUser
)
