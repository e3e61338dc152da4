/*
 * Describes one range event as read from JSON: Moshi fills it through a generated adapter, and
 * @Keep stops code shrinking from removing it. Times, status and game mode stay raw strings.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails when a non-null field with no default, such as start or sponsors, is
 * absent. Absent courseId, courseName or holeSet fall back to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class RangeEvent(
    val id: String,
    val name: String,
    val rangeId: String,
    val status: String,
    val hostUserId: String?,
    val userJoined: String?,
    val userLastResult: String?,
    val start: String,
    val end: String,
    val gameMode: String,
    val courseId: String? = null,
    val courseName: String? = null,
    val holeSet: Int? = null,
    val configurationId: String?,
    val rules: String?,
    val termsAndConditions: String?,
    val numberOfPlayers: Int,
    val maxNumberOfPlayers: Int?,
    val host: String?,
    val coHost: String?,
    val link: String?,
    val description: String?,
    val prizes: String?,
    val sponsors: List<Sponsor>,
    val lastUpdate: String,
    val leaderboardCategories: List<LeaderboardCategory>,
    val imageUrl: String?,
)
