/*
 * Request payload asking for the events of one range by its id.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRangeEventsRequest(val rangeId: String)
