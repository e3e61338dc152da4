/*
 * Wraps a non-null list of steps; OpenFieldGameDefinitionJsonAdapter requires the "steps" key.
 */
package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OpenFieldGameDefinition(
    val steps: List<OpenFieldGameStep>
)
