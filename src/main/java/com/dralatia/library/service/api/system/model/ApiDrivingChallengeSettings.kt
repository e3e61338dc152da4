/*
 * Wraps the required list of driving challenge configurations.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiDrivingChallengeSettings(
  public val configurations: List<ApiDrivingChallengeConfiguration>,
)
