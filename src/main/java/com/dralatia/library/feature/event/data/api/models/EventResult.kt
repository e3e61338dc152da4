/*
 * Wraps the optional RangeEvent carried in an event response's result.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EventResult(val event: RangeEvent?)
