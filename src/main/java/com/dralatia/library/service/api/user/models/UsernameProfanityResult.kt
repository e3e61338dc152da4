package com.dralatia.library.service.api.user.models

import Y9.m_2

/**
 * profane has no default, so a missing key fails parsing instead of reading as false.
 */
@m_2(generateAdapter = true)
data class UsernameProfanityResult(
  val profane: Boolean
)
