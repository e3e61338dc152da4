/*
 * Holds course fields; tees and par default to an empty list and 0, and every other property is
 * required.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class ApiVirtualCourse(
    val id: String,
    val name: String,
    val location: String,
    val tees: List<ApiTee> = emptyList(),
    val par: Int = 0,
    val visibleInProd: Boolean,
    val decommissioned: Boolean
)
