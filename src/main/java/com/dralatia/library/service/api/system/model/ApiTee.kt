/*
 * Holds a name, id and color string, all required in JSON.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTee(
    val name: String,
    val id: String,
    val color: String
)
