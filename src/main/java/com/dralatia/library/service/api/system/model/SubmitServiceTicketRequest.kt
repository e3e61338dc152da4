/*
 * Carries a service ticket submission with three optional text fields and a required integer
 * topic.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitServiceTicketRequest (
    val name        : String?,
    val email       : String?,
    val description : String?,
    val topic       : Int
)
