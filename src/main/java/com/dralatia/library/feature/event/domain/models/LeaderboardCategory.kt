/*
 * Describes one leaderboard category as a Moshi-serializable value whose age group, skill level
 * and teeId may be null, with teeId defaulting to null.
 */
package com.dralatia.library.feature.event.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.util.AgeGroup
import com.dralatia.library.view.model.SkillLevel

@Keep
@JsonClass(generateAdapter = true)
data class LeaderboardCategory(
    val keyId: String,
    val name: String,
    val leaderboardGender: LeaderboardGender,
    val ageGroup: AgeGroup?,
    val skillLevel: SkillLevel?,
    val includedIn: Boolean,
    val teeId: String? = null,
)
