/*
 * Wraps a single required ApiUser, and @JsonClass routes its JSON through
 * SetUserPreferencesResultJsonAdapter.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUserPreferencesResult(
    val user: ApiUser
)
