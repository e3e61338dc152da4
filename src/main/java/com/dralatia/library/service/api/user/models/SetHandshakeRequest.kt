/*
 * Request body with one handshake id that may be null.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass( generateAdapter = true )
data class SetHandshakeRequest(
    val handshakeId: String?
)
