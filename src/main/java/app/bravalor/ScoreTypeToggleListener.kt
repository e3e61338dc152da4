/*
 * Reacts to the score-type toggle. The checked button picks a ScoreTypeOption, which is shown in
 * the header, saved to preferences, mapped onto the adapter's scoreType and reported to analytics.
 */
package app.bravalor

import app.analytics.ActionEvent
import com.google.android.material.button.MaterialButtonToggleGroup
import app.scoring.ScoreTypeOption
import app.dralatia.mappers.ScoreType2
import app.wifi.PrefsWriter
import com.dralatia.library.R
import com.dralatia.library.view.bravalor.AllClubsFragment

class ScoreTypeToggleListener(private val fragment: AllClubsFragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, id: Int, checked: Boolean) {
        // The toggle group also calls back for the button that was unchecked; only the newly
        // checked button is handled.
        if (!checked) return
        var scoreTypeOption = when (id) {
            fragment.binding.flatCarryButton.id -> ScoreTypeOption.FLAT_CARRY
            fragment.binding.totalDistanceButton.id -> ScoreTypeOption.TOTAL_DISTANCE
            else -> throw IllegalStateException("Unexpected button when selecting scoretype")
        }
        fragment.updateHeaderText(scoreTypeOption)
        val viewModel = fragment.viewModel
        val scoreSettings = viewModel.repository.statsCache
        // Stores the option's value under pref_score_type in the stats cache's preferences.
        PrefsWriter.putValue(scoreSettings.sp, "pref_score_type", scoreTypeOption.value)
        val adapter = fragment.adapter
        adapter.scoreType = when (scoreTypeOption) {
            ScoreTypeOption.FLAT_CARRY -> ScoreType2.FLAT_CARRY
            ScoreTypeOption.TOTAL_DISTANCE -> ScoreType2.TOTAL_DISTANCE
        }
        // notifyDataSetChanged rebinds all rows, so each one picks up the new scoreType.
        adapter.notifyDataSetChanged()
        val str = fragment.getString(
            when (scoreTypeOption) {
                ScoreTypeOption.FLAT_CARRY -> R.string.scatter_chart_flat_carry_selected
                ScoreTypeOption.TOTAL_DISTANCE -> R.string.scatter_chart_total_distance_selected
            }
        )
        viewModel.tracker.track(ActionEvent(str, 4))
    }
}
