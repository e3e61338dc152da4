/*
 * Closed set of three activity detail shapes, each a data class wrapping exactly one definition
 * object, exposed as a plain JVM field and marked for a generated Moshi adapter.
 */
package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
sealed interface ActivityDetails {
    @JsonClass(generateAdapter = true)
    data class Basic(@JvmField val basicActivityDefinition: BasicActivityDefinition) : ActivityDetails

    @JsonClass(generateAdapter = true)
    data class OpenFieldGame(@JvmField val openFieldGameDefinition: OpenFieldGameDefinition) : ActivityDetails

    @JsonClass(generateAdapter = true)
    data class Background(@JvmField val backgroundActivityDefinition: BackgroundActivityDefinition) : ActivityDetails
}
