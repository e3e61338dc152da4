/*
 * Four required strings describing one course, read and written as JSON by its adapter.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiApproachShotCourse(
    val id: String,
    val courseId: String,
    val name: String,
    val location: String
)
