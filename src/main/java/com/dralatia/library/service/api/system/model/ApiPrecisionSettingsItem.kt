/*
 * One precision distance item with a required id and name.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiPrecisionSettingsItem(
  public val id: String,
  public val name: String,
)
