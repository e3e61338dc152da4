package com.dralatia.library.service.api.system.model

import Y9.m_2

/**
 * Both properties are required by its adapter; an absent or null key fails parsing.
 */
@m_2(generateAdapter = true)
data class ApiSupportTopic(
    val value: Int,
    val topic: String
)
