/*
 * Holds the single email address sent to check whether it is in use.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsEmailInUseRequest(
    val email: String
)
