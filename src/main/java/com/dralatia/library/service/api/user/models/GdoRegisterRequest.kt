/*
 * Carries the token, provider number and profile name sent to register a user.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GdoRegisterRequest(
    val ssoToken: String,
    val ssoProviderType: Int,
    val profileName: String
)
