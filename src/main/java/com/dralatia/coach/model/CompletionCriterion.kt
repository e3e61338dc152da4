package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Completion criterion of an activity, counted in passed shots and consecutive passed shots.
 *
 * Either field may be `null`.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CompletionCriterion(
  val shotsPassed: Int?,
  val consecutiveShotsPassed: Int?,
)
