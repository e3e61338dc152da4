/*
 * Payload pairing an event id with a registration flag; its adapter requires both keys.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true,
)
data class UpdateEventRegistrationRequest(
    val eventId: String,
    val isRegistered: Boolean,
)
