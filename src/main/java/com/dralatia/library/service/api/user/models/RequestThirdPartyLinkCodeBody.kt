/*
 * Request body holding a single required email string for JSON.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass( generateAdapter = true )
data class RequestThirdPartyLinkCodeBody(
    val email: String
)
