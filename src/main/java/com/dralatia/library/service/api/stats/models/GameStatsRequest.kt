/*
 * Request body with no properties, so it serializes as an empty object.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class GameStatsRequest
