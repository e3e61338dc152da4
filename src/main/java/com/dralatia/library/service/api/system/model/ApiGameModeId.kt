/*
 * Describes a game mode by an id, a display index and three flags, all five required.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiGameModeId(
  public val id: String,
  public val isComparableAcrossRanges: Boolean,
  public val supportsGlobalLeaderboard: Boolean,
  public val displayIndex: Int,
  public val decommissioned: Boolean,
)
