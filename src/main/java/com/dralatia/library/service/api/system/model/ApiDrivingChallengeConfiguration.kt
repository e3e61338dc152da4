/*
 * Models one driving challenge configuration: a required id, an optional course and a required
 * list of tees.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiDrivingChallengeConfiguration(
  public val id: String,
  public val course: ApiDrivingChallengeCourse?,
  public val tees: List<ApiTee>,
)
