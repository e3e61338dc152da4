/*
 * Declares a request body with no fields, which is serialized as an empty JSON object.
 */
package com.dralatia.library.service.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyRequest
