/*
 * All three properties have defaults, so the JSON may leave out any of them.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillRequest(
    val handicap: Int? = null,
    val skillLevel: String? = null,
    val reset: Boolean = false
)
