/*
 * One club in the stats API: its identifiers, category, type, display name, order, nickname and
 * hidden flag are required, and clubAverages alone may be null.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiClub(
    val guid: String,
    val categoryId: String,
    val category: String,
    val typeId: String,
    val displayName: String,
    val displayOrder: Int,
    val nickname: String,
    val isHidden: Boolean,
    val clubAverages: ApiClubAverages?,
)
