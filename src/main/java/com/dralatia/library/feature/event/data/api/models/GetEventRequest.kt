/*
 * Request payload naming the single event to fetch by its id.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEventRequest(val eventId: String)
