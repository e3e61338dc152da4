/*
 * Payload of SsoLoginResponse.result: a user token and an ApiUser, both required.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoLoginResult(
    val userToken: String,
    val user: ApiUser
)
