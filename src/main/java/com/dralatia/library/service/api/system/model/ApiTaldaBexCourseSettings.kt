/*
 * Wraps the list of ApiVirtualCourse entries carried under the JSON key "courses".
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTaldaBexCourseSettings(
    val courses: List<ApiVirtualCourse>
)
