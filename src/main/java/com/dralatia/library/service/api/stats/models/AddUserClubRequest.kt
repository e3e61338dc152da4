package com.dralatia.library.service.api.stats.models

import Y9.m_2

/**
 * Both fields are required when reading. As a data class, it compares by value.
 */
@m_2(generateAdapter = true)
data class AddUserClubRequest(
        val clubTypeId: String,
        val nickname: String,
)
