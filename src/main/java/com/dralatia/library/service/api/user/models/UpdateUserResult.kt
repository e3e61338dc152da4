/*
 * Result payload holding one required ApiUser under the user key.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserResult(
    val user: ApiUser
)
