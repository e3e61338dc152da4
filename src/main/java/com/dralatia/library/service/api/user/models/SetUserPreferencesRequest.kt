/*
 * Request body of user preferences: three integers and a language string, all required.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass( generateAdapter = true )
data class SetUserPreferencesRequest(
    val distance: Int,
    val speed: Int,
    val language: String,
    val acceptsEmailMarketing: Int
)
