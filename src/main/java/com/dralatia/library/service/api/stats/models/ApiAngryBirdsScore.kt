/*
 * Holds one chapter's score and star count for the Angry Birds stats.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAngryBirdsScore(
    val chapterId: String,
    val score: Double,
    val stars: Int
)
