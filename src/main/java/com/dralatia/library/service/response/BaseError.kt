/*
 * Holds an error payload's numeric code, message and optional type.
 */
package com.dralatia.library.service.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseError(val code: Int, val message: String, val type: String?)
