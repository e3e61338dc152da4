/*
 * Result payload holding a single required inUse flag for Moshi.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldInUseResult(
    val inUse: Boolean,
)
