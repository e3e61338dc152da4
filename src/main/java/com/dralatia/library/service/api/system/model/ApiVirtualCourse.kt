package com.dralatia.library.service.api.system.model

import Y9.m_2

import sg.v_2

/**
 * Only tees and par may be absent from the JSON and then take these defaults. The other five are
 * required.
 */
@m_2(generateAdapter = true)
data class ApiVirtualCourse(
    val id: String,
    val name: String,
    val location: String,
    val tees: List<ApiTee> = v_2.a,
    val par: Int = 0,
    val visibleInProd: Boolean,
    val decommissioned: Boolean
)
