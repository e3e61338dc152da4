/*
 * Binds one leaderboard score into a row: alternating background, 1-based rank, a marker on the
 * top row, the player name, the formatted score, the range name and a flag or indicator chosen by
 * the leaderboard location. The location and game mode are fixed when the holder is created, so
 * every bind of a holder takes the same location branch.
 */
package app.leaderboard

import android.util.Log
import android.view.View
import app.core3.MultiTypeHolder
import app.databinding.ClubItemBinding2
import app.holders.ClubViewHolder
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import app.ui5.FormatUtils
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import com.dralatia.library.view.model.Score

class ScoreViewHolder(
    itemBinding: ClubItemBinding2,
    val scoreConverter: MultiTypeHolder,
    val gameMode: GameMode,
    val leaderboardLocation: LeaderboardLocation,
) : ClubViewHolder<Score>(
    itemBinding,
) {
    override fun bind(item: Score) {
        val score = item
        val binding = this.binding as ClubItemBinding2
        this.itemView.visibility = View.VISIBLE
        val adpPosition = this.getBindingAdapterPosition()
        // Rows alternate by adapter position: position 4 is even, so it gets the light grey
        // background, shows rank 5 and hides the top marker.
        val rowBackgroundColorSelector = if (adpPosition % 2 == 0) R.color.background_light_grey else R.color.grey_transparent_fefefe50
        binding.rowBackground.setBackgroundResource(rowBackgroundColorSelector)
        // Prefer the display name, then the profile name, then the public name.
        var nameText = score.displayName?.takeIf { it.isNotEmpty() }
            ?: score.profileName?.takeIf { it.isNotEmpty() }
            ?: score.publicName
        // An empty display or profile name falls through to the next one, the same as a null;
        // publicName is used as it is.
        binding.nameText.text = nameText
        // The converter formats the score for the holder's game mode, and the result is passed
        // through FormatUtils.fromHtml before being shown.
        val scoreText = FormatUtils.fromHtml(scoreConverter.formatScore(this.gameMode, score))
        binding.scoreText.text = scoreText
        val positionText = (adpPosition + 1).toString()
        binding.positionText.text = positionText
        val visibility = if (adpPosition == 0) View.VISIBLE else View.GONE
        binding.topMarker.visibility = visibility
        val context = binding.root.context
        val locationName = this.leaderboardLocation.getDisplayName(context)
        val countryFlagResId = score.countryFlagResId
        Log.d("TAG", "adapter: location: " + locationName + ", " + countryFlagResId)
        // Location kinds outside these three leave both the flag and the indicator as they were.
        when (this.leaderboardLocation) {
            is GlobalLeaderboardLocation -> {
                val flagResId = score.countryFlagResId
                // A resource id of 0 means no flag, so the flag view is hidden instead of set.
                if (flagResId != 0) {
                    val flagView = binding.countryFlag
                    flagView.visibility = View.VISIBLE
                    flagView.setImageResource(flagResId)
                } else {
                    binding.countryFlag.visibility = View.GONE
                }
            }
            is CountryLeaderboardLocation -> {
                val flagView = binding.globalIndicator
                val countryFlagView = binding.countryFlag
                flagView.visibility = View.VISIBLE
                countryFlagView.visibility = View.GONE
            }
            is RangeLeaderboardLocation -> {
                val flagView = binding.globalIndicator
                val countryFlagView = binding.countryFlag
                flagView.visibility = View.GONE
                countryFlagView.visibility = View.GONE
            }
        }
        binding.rangeText.text = score.rangeName
    }

}
