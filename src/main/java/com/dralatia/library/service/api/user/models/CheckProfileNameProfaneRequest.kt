/*
 * Request body holding one profile name for a profanity check.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckProfileNameProfaneRequest(
    val profileName: String
)
