/*
 * Carries one stats insight: header and insight texts with their string argument lists, a details
 * text and a success flag.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiInsight(
        val header: String,
        val headerArgs: List<String>,
        val insight: String,
        val insightArgs: List<String>,
        val insightDetails: String,
        val success: Boolean
)
