/*
 * Holds the one required user value of a user result, as an ApiUser.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResult(
    val user: ApiUser
)
