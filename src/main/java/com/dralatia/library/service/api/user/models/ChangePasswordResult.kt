/*
 * Result of a password change, carrying the token string returned by the service.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResult(val token: String)
