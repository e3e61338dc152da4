/*
 * Sign-up request body with email, password and profile name, all required strings.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserRequest(
    val email: String,
    val password: String,
    val profileName: String
)
