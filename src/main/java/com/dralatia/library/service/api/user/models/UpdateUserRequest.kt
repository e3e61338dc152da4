/*
 * Request body with a required email; every other field defaults to null when left out.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserRequest(
    val email: String,
    val stance: Int? = null,
    val gender: Int? = null,
    val birthdate: String? = null,
    val acceptLatestPrivacyPolicy: Boolean? = null,
    val skill: SkillRequest? = null,
    val acceptsEmailMarketing: Boolean? = null
)
