/*
 * Describes one event participant exchanged as JSON through Moshi; all eight properties are
 * required and none may be null.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Participant(
    val userId: String,
    val gender: String,
    val skill: String,
    val lastUpdated: String,
    val birthDate: String,
    val version: Int,
    val eventId: String,
    val isRegistered: Boolean,
)
