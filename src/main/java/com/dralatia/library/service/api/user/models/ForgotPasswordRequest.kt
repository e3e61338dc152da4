/*
 * Request body carrying the required email string, serialized by Moshi.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    val email: String,
)
