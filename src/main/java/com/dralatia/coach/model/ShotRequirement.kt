package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * All four fields may be absent or null when parsed.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ShotRequirement(
    val evaluationType: EvaluationType?,
    val minValue: Double?,
    val maxValue: Double?,
    val shotStat: ShotStat?
)
