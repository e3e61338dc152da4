/*
 * Holds a sponsor's name and image URL, both required, serialized with Moshi.
 */
package com.dralatia.library.feature.event.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Sponsor(
    val name: String,
    val imageUrl: String
)
