/*
 * Request body for unlinking an SSO provider, carrying a required new password.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlinkSsoProviderRequest(
    val newPassword: String
)
