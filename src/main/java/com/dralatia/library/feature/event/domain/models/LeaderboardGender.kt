/*
 * Lists the gender values a leaderboard category can carry, including ALL_GENDERS.
 */
package com.dralatia.library.feature.event.domain.models

import androidx.annotation.Keep

@Keep
enum class LeaderboardGender {
    ALL_GENDERS,
    MALE,
    FEMALE,
}
