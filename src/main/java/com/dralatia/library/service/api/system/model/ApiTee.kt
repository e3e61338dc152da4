package com.dralatia.library.service.api.system.model

import Y9.m_2

/**
 * All three properties are required by its adapter, with no defaults.
 */
@m_2(generateAdapter = true)
data class ApiTee(
    val name: String,
    val id: String,
    val color: String
)
