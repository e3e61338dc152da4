/*
 * One category: id, displayName, displayOrder and its contained ClubType list, all required.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubCategory(
    val id: String,
    val displayName: String,
    val displayOrder: Int,
    val clubTypes: List<ClubType>
)
