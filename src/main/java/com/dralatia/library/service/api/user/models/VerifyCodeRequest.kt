package com.dralatia.library.service.api.user.models

import Y9.m_2

/**
 * code is required; the adapter rejects null or missing values.
 */
@m_2(generateAdapter = true)
data class VerifyCodeRequest(
    val code: String
)
