/*
 * Two nullable doubles; either may be missing or null in JSON.
 */
package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VirtualTarget(
    val distance: Double?,
    val radius: Double?
)
