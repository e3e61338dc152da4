/*
 * Holds a non-null userToken string and ApiUser, read and written as JSON.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass( generateAdapter = true )
data class LoginResultV2(
    val userToken: String,
    val user: ApiUser
)
