/*
 * Lists the glossary entries, each pairing a string resource for the title with one for the
 * description. Declaration order sets each constant's ordinal and the order of values().
 */
package com.dralatia.library.glossary

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.dralatia.library.R

@Keep
enum class GlossaryRowItem(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int) {
    FLAT_CARRY(R.string.flat_carry_title, R.string.measures_how_far_the_shot_traveled),
    TOTAL_DISTANCE(R.string.total_distance_title, R.string.the_total_length_of_the_shot_traveled_through_the_air_a_roll_after_landing),
    BALL_SPEED(R.string.ball_speed_title, R.string.the_speed_of_the_ball_when_leaving_the_club_face),
    CLUB_SPEED(R.string.clubhead_speed_title, R.string.clubhead_speed_title_description),
    SMASH_FACTOR(R.string.smash_factor_title, R.string.smash_factor_title_description),
    SPIN_RATE(R.string.spin_rate_off_title, R.string.spin_rate_off_title_description),
    LAUNCH_ANGLE(R.string.launch_angle_title, R.string.initial_upward_angle_of_the_shot_that_left_the_face_of_the_club),
    APEX(R.string.apex_title, R.string.apex_title_description),
    LANDING_ANGLE(R.string.landing_angle_title, R.string.the_angle_of_the_shot_when_it_landed),
    HANG_TIME(R.string.hang_time_title, R.string.hang_time_title_description),
    CURVE(R.string.curve_title, R.string.measures_how_far_the_shot_drew_or_drifted),
    /**
     * The semicolon ends the constant list; members added after it would apply to every entry.
     */
    OFFLINE(R.string.offline_title, R.string.offline_title_description);
}
