package com.dralatia.library.service.api.user.models

import Y9.m_2

/**
 * userToken is required; null or missing fails parsing.
 */
@m_2(generateAdapter = true)
data class VerifyCodeResult(
  val userToken: String
)
