/*
 * Sponsor record with required name and image URL strings, parsed by SponsorJsonAdapter.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true,
)
data class Sponsor(
    val name: String,
    val imageUrl: String,
)
