/*
 * Fills one of two row kinds, picked by type, from the binding it was built with. Country rows get
 * a label, an icon, a checkmark and a click dispatch. Stats cards get a mode title, images, a
 * last-played line and a best-score line. The untyped previous and extra fields carry constructor
 * arguments whose meaning depends on type and are cast back in bind, and modeLabel supplies the
 * prefix that both best-score formats begin with.
 */
package app.leaderboard

import android.content.Context
import android.view.View
import app.clubs.ui.DispatchingClickListener
import app.databinding.ClubItemBinding
import app.databinding.StatsItemBinding
import app.distance.DistanceCallback
import app.model.AllCountry
import app.model.Country
import app.model.ParcelableComparable
import app.recycler.ClubViewHolder
import app.dralatia.mappers.GameModeIcons
import app.dralatia.mappers.IconType
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType2
import app.ui5.LocaleUtils
import app.ui5.toDisplayText
import app.wifi.RequestHelpers
import app.wifi.ScoreFormatter
import com.dralatia.library.enums.GameMode
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle

/**
 * ViewHolder tuned to two row layouts: a country row (icon + label + check)
 * and a stats card (icon, image, title, last played line and optional best
 * score line). `type` mirrors the owner adapter's viewType.
 */
class RowViewHolder private constructor(val type: Int,
                                        binding: Any,
                                        previous: Any,
                                        extra: Any)
    : ClubViewHolder(binding) {

    /**
     * In country rows this is the selected entry that decides the checkmark; in stats rows it is
     * the DistanceCallback.
     */
    val previous: Any = previous
    /**
     * In country rows this is the listener; in stats rows it is the ScoreFormatter used for both
     * score lines.
     */
    val extra: Any = extra

    constructor(binding: ClubItemBinding, previous: ParcelableComparable, listener: (ParcelableComparable) -> Unit)
            : this(0, binding, previous, listener)

    constructor(binding: StatsItemBinding, listener: DistanceCallback, scoreFormatter: ScoreFormatter)
            : this(1, binding, listener, scoreFormatter)

    override fun bind(o: Any) {
        when (type) {
            0 -> {
                val driver = o as ParcelableComparable
                val bnd = binding as ClubItemBinding

                bnd.label.text = driver.toDisplayText(bnd.root.context)

                // AllCountry shows the global drawable, and Country uses its sortOrder as the
                // drawable resource; any other entry type throws.
                val iconRes = when (driver) {
                    is AllCountry -> R.drawable.ic_global
                    is Country -> driver.sortOrder
                    else -> throw NoWhenBranchMatchedException()
                }
                bnd.icon.setImageResource(iconRes)

                // show a checkmark on the selected entry
                val prior = previous
                // Two AllCountry entries match, two Country entries match only on an equal
                // countryCode, and any other previous value leaves every row unchecked.
                val isChecked = when (prior) {
                    is AllCountry -> driver is AllCountry
                    is Country -> driver is Country && prior.countryCode == driver.countryCode
                    else -> false
                }
                // INVISIBLE rather than GONE keeps the check's space, so unchecked rows keep the
                // same layout as checked ones.
                bnd.check.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE

                // Clicks go through DispatchingClickListener with this holder, the code 7 and the
                // row's entry.
                bnd.clickArea.setOnClickListener(DispatchingClickListener(this@RowViewHolder, 7, driver))
            }
            else -> {
                val stats = o as StatsGameModeObject
                val bnd = binding as StatsItemBinding

                bnd.title.setText(stats.gameMode.getNameResId())
                val imgDraw = GameModeIcons.forGameMode(stats.gameMode).iconFor(IconType.STATS)
                bnd.image.setActualImageResource(imgDraw)
                bnd.icon.setImageResource(stats.gameMode.getIconResId())

                val subtitleView = bnd.subtitle
                val context = bnd.root.context
                val lastPlayed = stats.lastPlayed
                val subtitleText = if (lastPlayed != null) {
                    val date = lastPlayed.toLocalDate()
                    // The month name is full-length in the app's saved locale and the day is not
                    // zero-padded, so the fifth of a month reads as the month name, then 5, then
                    // the year.
                    val monthName = Month.of(date.monthValue).getDisplayName(
                        TextStyle.FULL,
                        LocaleUtils.getSavedLocale(bnd.root.context)
                    )
                    val dateText = "$monthName ${date.dayOfMonth} ${date.year}"
                    context.getString(R.string.last_played, dateText)
                } else null
                // When there is no last-played time, the helper receives null.
                RequestHelpers.setTextOrHide(subtitleView, subtitleText)

                // best score line; assessment also shows the handicap
                val summaryText = when (stats.gameMode) {
                    GameMode.ASSESSMENT -> {
                        val best = stats.allTimeBestScore
                        val handicap = stats.allTimeBestHandicap
                        // Assessment needs both a best score and a handicap; if either is null no
                        // line is given. The handicap is widened to Double for formatting.
                        if (best != null && handicap != null) {
                            // The line reads as the best-score prefix, then the score, a bullet
                            // and the handicap.
                            val scoreStr = (extra as ScoreFormatter).formatText(best,
                                PerformanceScoreType.ASSESSMENT_SCORE, GameMode.ASSESSMENT)
                            val hcpStr = (extra as ScoreFormatter).formatText(handicap.toDouble(),
                                PerformanceScoreType.PERFORMANCE_HANDICAP, GameMode.ASSESSMENT)
                            "${modeLabel(bnd.root.context, GameMode.ASSESSMENT)}$scoreStr \u2022 $hcpStr"
                        } else null
                    }
                    else -> {
                        val best = stats.allTimeBestScore
                        // Other modes format the best score as total distance, prefixed by the
                        // closest-to-pin, longest-drive or best-score label from modeLabel.
                        if (best != null) "${modeLabel(bnd.root.context, stats.gameMode)}${(extra as ScoreFormatter).formatText(best, ScoreType2.TOTAL_DISTANCE, stats.gameMode)}" else null
                    }
                }
                RequestHelpers.setTextOrHide(bnd.summary, summaryText)
                // A click on the card dispatches code 15 with the game mode.
                bnd.clickTarget.setOnClickListener(DispatchingClickListener(this@RowViewHolder, 15, stats.gameMode))
            }
        }
    }

    companion object {
        fun modeLabel(context: Context, mode: GameMode): String {
            val res = when (mode) {
                GameMode.CLOSEST_TO_PIN -> context.getString(R.string.closest_to_pin)
                GameMode.LONG_DRIVE -> context.getString(R.string.longest_drive)
                else -> context.getString(R.string.best_score)
            }
            // The trailing colon and space let callers append the formatted score directly.
            return res + ": "
        }
    }
}
