/*
 * Wraps one required boolean, serialized under the key profane.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsernameProfanityResult(
  val profane: Boolean
)
