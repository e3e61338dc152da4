package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Carries the parameters of a Basic Activity.
 */
@Keep
sealed interface BasicActivityDefinition {

  /** Score a performance handicap less than [target], optionally in [gameMode]. */
  @JsonClass(generateAdapter = true)
  data class ScorePerformanceHandicapLessThan(
    val target: Double,
    val gameMode: String?,
  ) : BasicActivityDefinition

  /** Hit [n] shots in [gameMode]. */
  @JsonClass(generateAdapter = true)
  data class HitNShotsInSpecificGame(
    val gameMode: String,
    val n: Int,
  ) : BasicActivityDefinition

  /** Complete [n] runs of [gameMode]. */
  @JsonClass(generateAdapter = true)
  data class CompleteGameNTimes(
    val gameMode: String,
    val n: Int,
  ) : BasicActivityDefinition

  /** Complete [n] runs of any game mode. */
  @JsonClass(generateAdapter = true)
  data class CompleteAnyGameNTimes(val n: Int) : BasicActivityDefinition
}
