/*
 * Pairs an integer value with a topic string for JSON mapping.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSupportTopic(
    val value: Int,
    val topic: String
)
