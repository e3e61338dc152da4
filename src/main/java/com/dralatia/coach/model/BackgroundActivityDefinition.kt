package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Definitions of background activities:
 *
 * - [HitNShots]              : "Hit N shots".
 */
@Keep
sealed interface BackgroundActivityDefinition {

  /**
   * Serialised by its own adapter as an object whose only key is n.
   */
  @JsonClass(generateAdapter = true)
  data class HitNShots(val n: Int) : BackgroundActivityDefinition
}
