/*
 * Both fields are required with no defaults, so the JSON must supply both as non-null values.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoLinkRequest(
    val ssoToken: String,
    val ssoProviderType: Int
)
