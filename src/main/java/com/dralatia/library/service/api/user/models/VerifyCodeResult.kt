/*
 * Holds one required userToken string read from JSON.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCodeResult(
  val userToken: String
)
