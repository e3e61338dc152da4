package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

/**
 * Minimum supported client version details.
 */
@JsonClass(generateAdapter = true)
data class MinClientVersionResult(
    val minBuildNumber       : Int,
    val minVersionNumber     : String,
    val updateUrl            : String,
    val currentMinOsVersionNumber: Int,
    val nextMinOsVersionNumber   : Int,
)
