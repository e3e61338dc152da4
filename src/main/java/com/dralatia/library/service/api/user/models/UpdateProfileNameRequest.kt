/*
 * Request body holding the single required name for a profile name update.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileNameRequest(
    val name: String
)
