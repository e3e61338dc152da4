/*
 * Holds one stored insight: five optional text fields and a required integer type, with a
 * generated Moshi adapter.
 */
package com.dralatia.library.persistence.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InsightEntity(
    val header: String?,
    val headerArguments: String?,
    val insight: String?,
    val insightArguments: String?,
    val insightDetails: String?,
    val type: Int,
)
