/*
 * Sign-up result pairing a required token string with an ApiUser.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserResult(
    val token: String,
    val user: ApiUser
)
