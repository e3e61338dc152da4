/*
 * Required list of closest-to-pin configurations under the JSON key configurations.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiClosestToPinSettings(
    val configurations: List<ApiClosestToPinConfiguration>
)
