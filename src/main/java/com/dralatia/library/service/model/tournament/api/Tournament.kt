/*
 * Describes one tournament: four date-time values kept as plain strings, two configuration ids and
 * a required list of resources.
 */
package com.dralatia.library.service.model.tournament.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tournament(  
     val closeDateTime: String,
     val endDateTime: String,
     val gameConfigurationId: String,
     val leaderboardConfigurationId: String,
     val openDateTime: String,
     val resources: List<Resource>,
     val startDateTime: String
)
