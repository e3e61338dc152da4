/*
 * Moshi-generated activity model: id, status and details are non-null, while title, description,
 * completedAt and activityType may be null.
 */
package com.dralatia.coach.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Activity(
    val id: String,
    val title: String?,
    val description: String?,
    val completedAt: String?,
    val activityType: ActivityType?,
    val status: ActivityStatus,
    val details: ActivityDetails
)
