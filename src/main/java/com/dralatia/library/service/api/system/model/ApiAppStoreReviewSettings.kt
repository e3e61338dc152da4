/*
 * Holds six required values, one Boolean, four Longs and one Int, that its Moshi adapter reads and
 * writes as JSON.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAppStoreReviewSettings(
    val isEnabled: Boolean,
    val newUserHoldoff: Long,
    val lastReviewDisapproveCooldown: Long,
    val lastReviewApproveCooldown: Long,
    val visitStatsRequirementForReview: Int,
    val rangeSessionHoldOff: Long
)
