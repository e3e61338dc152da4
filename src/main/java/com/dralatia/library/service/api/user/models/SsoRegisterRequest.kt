/*
 * Request body for SSO registration; all five fields are required and non-null.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoRegisterRequest(
    val ssoUserId: String,
    val ssoAuthToken: String,
    val ssoProviderType: Int,
    val profileName: String,
    val email: String
)
