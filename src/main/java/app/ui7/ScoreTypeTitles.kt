/*
 * Maps a practice score type to the string resource id of its title, for a caller to resolve in
 * the current locale.
 */
package app.ui7

import com.dralatia.library.R
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

/** A practice score type's title: CoroutineUtils' getScoreTypeLabel case, taken in place (its ids pinned). */
fun ScoreTypeSelection.getTitle(): Int = when (this) {
    // The when expression has no else branch, so it compiles only while every ScoreTypeSelection
    // constant has a branch here; a new score type needs its own title resource added.
    ScoreTypeSelection.FLAT_CARRY -> R.string.score_type_flat_carry
    ScoreTypeSelection.TOTAL_DISTANCE -> R.string.score_type_total_distance
    ScoreTypeSelection.BALL_SPEED -> R.string.score_type_ball_speed
    ScoreTypeSelection.LAUNCH_ANGLE -> R.string.score_type_launch_angle
    ScoreTypeSelection.HEIGHT -> R.string.score_type_height
    ScoreTypeSelection.LANDING_ANGLE -> R.string.score_type_landing_angle
    ScoreTypeSelection.HANG_TIME -> R.string.score_type_hang_time
    ScoreTypeSelection.CLUB_SPEED -> R.string.score_type_club_speed
    ScoreTypeSelection.SMASH_FACTOR -> R.string.score_type_smash_factor
    ScoreTypeSelection.SPIN_RATE -> R.string.score_type_spin_rate
}
