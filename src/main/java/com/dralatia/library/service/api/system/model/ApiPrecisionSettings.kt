/*
 * Holds the required list of precision distance items.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiPrecisionSettings(
  public val distances: List<ApiPrecisionSettingsItem>,
)
