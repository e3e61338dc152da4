/*
 * Result of creating a user: a required userToken string plus an ApiUser.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserResultV2(
    val userToken: String,
    val user: ApiUser,
)
