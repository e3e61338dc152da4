package com.dralatia.library.service.api.system.model

import Y9.m_2

/**
 * Minimum supported client version details.
 */
@m_2(generateAdapter = true)
data class MinClientVersionResult(
    val minBuildNumber       : Int,
    val minVersionNumber     : String,
    val updateUrl            : String,
    val currentMinOsVersionNumber: Int,
    val nextMinOsVersionNumber   : Int,
)
