/*
 * Step data where only requirements is non-null; the JSON adapter rejects a step lacking it.
 */
package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OpenFieldGameStep(
    val maxShots: Int?,
    val requirements: List<ShotRequirement>,
    val completionCriterion: CompletionCriterion?,
    val virtualTarget: VirtualTarget?
)
