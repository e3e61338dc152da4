/*
 * Request with no fields, sent as an empty JSON object.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClubCategoriesRequest
