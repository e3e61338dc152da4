/*
 * Summarises one session: range id, start text, per-game recaps, minutes played and traced shot
 * count.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSessionRecap(
        val internalRangeId: Int,
        val startedOn: String,
        val gameRecaps: List<ApiGameRecap>,
        val minutesOfPlay: Int,
        val tracedShots: Int
)
