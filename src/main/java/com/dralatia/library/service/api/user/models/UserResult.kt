package com.dralatia.library.service.api.user.models

import Y9.m_2

/**
 * Wraps a single required user; the adapter rejects a result without it.
 */
@m_2(generateAdapter = true)
data class UserResult(
    val user: ApiUser
)
