package com.dralatia.library.service.api.system.model

import Y9.m_2

/**
 * Only topic is required. name, email and description may be null.
 */
@m_2(generateAdapter = true)
data class SubmitServiceTicketRequest (
    val name        : String?,
    val email       : String?,
    val description : String?,
    val topic       : Int
)
