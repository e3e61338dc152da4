/*
 * Response payload holding the required list of club categories.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubCategoriesResult(
    val clubCategories: List<ClubCategory>
)
