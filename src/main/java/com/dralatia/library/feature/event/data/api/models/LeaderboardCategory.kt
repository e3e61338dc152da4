/*
 * Describes one leaderboard category exchanged as JSON through Moshi; teeId is the only nullable
 * property, the rest are required.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LeaderboardCategory(
    val keyId: String,
    val name: String,
    val gender: String,
    val ageGroup: String,
    val skillLevel: String,
    val teeId: String?,
    val includedIn: Boolean,
)
