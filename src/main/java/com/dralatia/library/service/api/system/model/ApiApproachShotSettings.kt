/*
 * Required list of approach-shot courses, stored under the JSON key courses.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiApproachShotSettings(
    val courses: List<ApiApproachShotCourse>
)
