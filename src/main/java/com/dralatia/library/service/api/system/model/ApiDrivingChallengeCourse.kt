/*
 * Models a driving challenge course with a required id and name and an optional configId.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiDrivingChallengeCourse(
  public val id: String,
  public val configId: String?,
  public val name: String,
)
