/*
 * Carries four required fields, three strings and one integer provider type, for a JSON body.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkThirdPartyBody(
    val ssoUserId: String,
    val ssoAuthToken: String,
    val ssoProviderType: Int,
    val code: String
)
