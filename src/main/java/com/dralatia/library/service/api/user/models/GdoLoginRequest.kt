/*
 * Login request body pairing a ssoToken string with an integer ssoProviderType.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GdoLoginRequest(
    val ssoToken: String,
    val ssoProviderType: Int
)
