/*
 * Lists the ten score types the selector fragment lets a user pick.
 */
package com.dralatia.library.feature.stats.mypractice.scoretype

import androidx.annotation.Keep

@Keep
enum class ScoreTypeSelection {
    FLAT_CARRY, TOTAL_DISTANCE, BALL_SPEED, LAUNCH_ANGLE, HEIGHT,
    LANDING_ANGLE, HANG_TIME, CLUB_SPEED, SMASH_FACTOR, SPIN_RATE
}
