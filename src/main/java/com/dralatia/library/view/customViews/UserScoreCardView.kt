/*
 * Shows one player's leaderboard entry in a card: name, one-based rank, formatted score, and
 * either a location line (range name and flag) or a percentage of players outranked. Construction
 * inflates the card layout into this CardView and checks eleven child views in a fixed order,
 * throwing with the resource name of the first missing one; three of them (a ConstraintLayout and
 * two Guidelines) are only checked for presence and not kept. bindScore picks the flipper child
 * from the user's leaderboard position, then fills the name, rank and score fields from the Score.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import bindings.ViewUserScoreCardBinding
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import com.dralatia.library.view.model.Score
import app.leaderboard.LeaderboardScoreFormatter as CoreDataModel
import com.dralatia.library.view.activities.formatWithValue
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.parseHtml as htmlToSpanned
import androidx.viewbinding.ViewBindings
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation

class UserScoreCardView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    /**
     * Inflating with this as parent attaches the layout here, so each lookup searches this card;
     * missingId is updated before every lookup so it names the check that fails.
     */
    private val binding: ViewUserScoreCardBinding? = run {
        LayoutInflater.from(context).inflate(2131558787, this)
        // id reported when a required child view is missing
        var missingId = 2131362034
        if (ViewBindings.findChildViewById<View>(this, 2131362034) as ConstraintLayout? != null) {
            missingId = 2131362368
            val flagImage = ViewBindings.findChildViewById<View>(this, 2131362368) as AppCompatImageView?
            if (flagImage != null) {
                missingId = 2131362416
                val rangeContainer = ViewBindings.findChildViewById<View>(this, 2131362416) as LinearLayout?
                if (rangeContainer != null) {
                    missingId = 2131362732
                    if (ViewBindings.findChildViewById<View>(this, 2131362732) as Guideline? != null) {
                        missingId = 2131362834
                        val percentText = ViewBindings.findChildViewById<View>(this, 2131362834) as TextView?
                        if (percentText != null) {
                            missingId = 2131362878
                            val rangeNameText = ViewBindings.findChildViewById<View>(this, 2131362878) as TextView?
                            if (rangeNameText != null) {
                                missingId = 2131362883
                                if (ViewBindings.findChildViewById<View>(this, 2131362883) as Guideline? != null) {
                                    missingId = 2131363209
                                    val playerNameText = ViewBindings.findChildViewById<View>(this, 2131363209) as TextView?
                                    if (playerNameText != null) {
                                        missingId = 2131363210
                                        val rankText = ViewBindings.findChildViewById<View>(this, 2131363210) as TextView?
                                        if (rankText != null) {
                                            missingId = 2131363211
                                            val scoreText = ViewBindings.findChildViewById<View>(this, 2131363211) as TextView?
                                            if (scoreText != null) {
                                                missingId = 2131363226
                                                val flipper = ViewBindings.findChildViewById<View>(this, 2131363226) as ViewFlipper?
                                                if (flipper != null) {
                                                    return@run ViewUserScoreCardBinding(
                                                        this, flagImage, rangeContainer, percentText, rangeNameText,
                                                        playerNameText, rankText, scoreText, flipper, 3
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * coreDataModel must be non-null or the score line throws; leaderboardLocation must be a
     * Global, Range or Country location whenever the percentage branch is not taken, otherwise
     * NoWhenBranchMatchedException is thrown. The name shown is profileName, falling back to
     * publicName when it is null, and the rank shown is score.rank + 1.
     */
    fun bindScore(
        score: Score,
        leaderboardLocation: LeaderboardLocation?,
        gameMode: GameMode,
        coreDataModel: CoreDataModel?,
        userPositionInLeaderboard: Int?,
    ) {
        // The card is made visible before the binding check, so it shows even if the method then
        // returns early.
        visibility = View.VISIBLE
        val binding = this.binding ?: return

        val flipper = binding.flipper as ViewFlipper
        // Child 1 (percentage) is shown only for a position above 1; a null position, or one of 1
        // or less, shows child 0 (location).
        if (userPositionInLeaderboard != null && userPositionInLeaderboard > 1) {
            flipper.displayedChild = 1

            // Example: position 200 and rank 49 give (200 - 49) / 200 * 100 = 75.5, truncated by
            // toInt to 75, shown as "75%".
            val rivalsPercent = ((userPositionInLeaderboard - score.rank).toDouble() / userPositionInLeaderboard * 100).toInt().toString() + "%"
            val outrankText = context.getString(R.string.additional_info_numerical)
            (binding.percentText as TextView).text = RequestHelpers.formatWithValue(outrankText, rivalsPercent)
        } else {
            flipper.displayedChild = 0

            val rangeNameText = binding.rangeNameText as TextView
            val flagImage = binding.flagImage as AppCompatImageView
            // Global shows the range name and the flag when one exists; Range hides the whole
            // range container; Country shows the range name and container but hides the flag.
            when (leaderboardLocation) {
                is GlobalLeaderboardLocation -> {
                    rangeNameText.text = score.rangeName
                    // Android never assigns 0 as a resource id, so 0 means the score carries no
                    // flag.
                    if (score.countryFlagResId != 0) {
                        flagImage.visibility = View.VISIBLE
                        flagImage.setImageResource(score.countryFlagResId)
                    } else {
                        flagImage.visibility = View.GONE
                    }
                }
                is RangeLeaderboardLocation -> (binding.rangeContainer as LinearLayout).visibility = View.GONE
                is CountryLeaderboardLocation -> {
                    rangeNameText.text = score.rangeName
                    (binding.rangeContainer as LinearLayout).visibility = View.VISIBLE
                    flagImage.visibility = View.GONE
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // binding the name
        (binding.playerNameText as TextView).text = score.profileName ?: score.publicName

        // binding the position
        (binding.rankText as TextView).text = (score.rank + 1).toString()

        // binding the score
        (binding.scoreText as TextView).text = coreDataModel!!.formatScore(gameMode, score).htmlToSpanned()
    }


    companion object {
        const val DEFAULT_STYLE = 0
    }
}
