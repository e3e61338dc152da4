/*
 * Wraps the Participant returned by a registration update; participant is required.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true,
)
data class UpdateEventRegistrationResult(
    val participant: Participant,
)
