package app.databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * The multi-shot edit page's averages panel (RankingPanelBinding's statsPanel): the shot values layout
 * (item_shot_values) included once more, its views named as the page reads them. offTargetRow, smashRow and
 * spinRow hold the launch monitor's club speed, smash and spin.
 */
class StatsPanelBinding(
    val root: LinearLayout,
    val ballSpeedValue: TextView,
    val clubSpeedValue: TextView,
    val offTargetRow: RelativeLayout,
    val curveValue: TextView,
    val carryValue: TextView,
    val hangTimeValue: TextView,
    val heightValue: TextView,
    val landingAngleValue: TextView,
    val launchAngleValue: TextView,
    val offTargetValue: TextView,
    val smashValue: TextView,
    val smashRow: RelativeLayout,
    val spinValue: TextView,
    val spinRow: RelativeLayout,
    val totalDistanceValue: TextView,
)

/**
 * The multi-shot edit page's launch monitor column titles (club speed, smash, spin) above its lists: the
 * R8-merged binding app.messaging.CounterPanelBinding's case 10, which RankingPanelBinding builds, taken in place.
 */
class RankingCounterBinding(
    val panelLayout: LinearLayout,
    val offlineLabel: TextView,
    val ratingLabel: TextView,
    val strokeSuffix: TextView,
)
