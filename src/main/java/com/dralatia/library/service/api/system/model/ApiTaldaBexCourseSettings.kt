package com.dralatia.library.service.api.system.model

import Y9.m_2

/**
 * courses has no default, so its adapter fails when the key is absent.
 */
@m_2(generateAdapter = true)
data class ApiTaldaBexCourseSettings(
    val courses: List<ApiVirtualCourse>
)
