/*
 * Request payload selecting one category's scores within an event.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEventScoresRequest(val eventId: String, val categoryId: String)
