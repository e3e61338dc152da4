package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

/**
 * The email is required. The adapter rejects it when it is null or absent.
 */
@JsonClass( generateAdapter = true )
internal data class RequestThirdPartyLinkCodeBody(
    val email: String
)
