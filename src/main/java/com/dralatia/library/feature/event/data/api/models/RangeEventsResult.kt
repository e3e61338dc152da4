/*
 * Pairs two non-nullable RangeEvent lists, eventsByRange and eventsByUser, carried as
 * RangeEventsResponse's result.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class RangeEventsResult(
    val eventsByRange: List<RangeEvent>,
    val eventsByUser: List<RangeEvent>,
)
