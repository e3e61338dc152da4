/*
 * All three fields are required with no defaults, so the JSON must supply every one of them.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoLoginRequest(
    val ssoUserId: String,
    val ssoAuthToken: String,
    val ssoProviderType: Int
)
