package app.clubs.ui

import android.view.View
import app.leaderboard.LeaderboardScoreFormatter as MultiTypeHolder
import app.map.Provider
import app.model.Course
import com.dralatia.library.R
import kotlin.math.roundToInt
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import app.wifi.Distance
import app.wifi.PrefsWriter
import app.wifi.RequestHelpers
import com.dralatia.library.service.api.leaderboard.models.GetScoresResult
import com.dralatia.library.view.activities.ScoreboardActivity
import com.dralatia.library.view.helpers.DistanceType
import leaderboard2.LoadState
import java.util.Locale

/**
 * A single function object whose branch is fixed by index at construction: 0 stores a leaderboard
 * group and reloads, 1 shows a course provider, 2 toggles the progress loader, 3 applies a scores
 * result, 4 reacts to a load state, and any other index, negative ones included, applies a time
 * period. Each branch casts the untyped argument to the type it expects, so passing the wrong
 * type, or null where the cast is not nullable, throws ClassCastException or NullPointerException.
 */
class ScoreboardCallback(val activity: ScoreboardActivity, val index: Int) : (Any?) -> Unit {
    /**
     * Runs only the branch chosen by index; every branch works on the activity's view model or
     * binding, so it must run on the main thread while the activity's views exist.
     */
    override fun invoke(t: Any?) {
        when (index) {
            0 -> {
                t as LeaderboardGroup
                val leaderboardGroup = t
                val viewModel = activity.viewModel
                // Persist the selected group before reloading
                val settingsStore = viewModel.repository.store
                // The group id goes under the key "LeaderboardGroupPref" in the repository store's
                // preferences, and the write happens before loadLeaderboard is called.
                PrefsWriter.putValue(settingsStore.preferences, "LeaderboardGroupPref", leaderboardGroup.id)
                viewModel.loadLeaderboard()
            }
            1 -> {
                t as Provider
                val result = t
                // set the course subtitle to holes and distance
                if (result is Course) {
                    val course = result
                    val distanceType = activity.viewModel.userSettings.getDistanceType()
                    // Only METRIC keeps metric units; every other setting, YARDS_FEET_INCHES
                    // included, is shown in yards.
                    val displayDistType = when (distanceType) {
                        DistanceType.METRIC -> DistanceType.METRIC
                        else -> DistanceType.YARDS
                    }

                    // Yields the holes label, a space and the hole count, for example "<holes
                    // label> 18" for an 18-hole course.
                    val subTitle = StringBuilder()
                        .append(activity.getString(R.string.game_holes))
                        .append(" ")
                        .append(course.holes)
                        .toString()
                    // The course distance is read as meters and converted from there to the
                    // display unit.
                    val distance = Distance(course.distance, DistanceType.METRIC)
                    val yardUnit = activity.getString(R.string.game_distance_yds)
                    val meterUnit = activity.getString(R.string.game_distance_meter)
                    val distanceText = when (displayDistType) {
                        DistanceType.METRIC -> "${distance.convertTo(
                            DistanceType.METRIC
                        ).formatWithPrecision(0)} $meterUnit"

                        DistanceType.YARDS -> "${distance.convertTo(
                            DistanceType.YARDS
                        ).formatWithPrecision(0)} $yardUnit"

                        DistanceType.YARDS_FEET_INCHES -> {
                            StringBuilder().apply {
                                val convertedDistanceNumeric = distance
                                    .convertTo(DistanceType.YARDS_FEET_INCHES)
                                    .convertTo(DistanceType.YARDS_FEET_INCHES)
                                    .value
                                val yards = convertedDistanceNumeric.toInt()
                                val feet = ((convertedDistanceNumeric - yards) * 12.0).roundToInt()
                                if (yards > 0) {
                                    append("$yards'")
                                }
                                if (isNotEmpty()) {
                                    append(" ")
                                }
                                if (feet > 0) {
                                    append("$feet\"")
                                }
                            }.toString()
                        }
                    }

                    // The final subtitle joins the holes text, " • ", the distance text and one
                    // trailing space, for example "<holes label> 18 • <distance> <unit> ". The
                    // course object itself is changed before it is handed to the course view.
                    course.subtitle = StringBuilder()
                        .append(subTitle)
                        .append(" • ")
                        .append(distanceText)
                        .append(" ")
                        .toString()
                }
                // Providers that are not a Course reach the course view unchanged, with no
                // subtitle set here.
                activity.binding.courseView.setCourseDisplayData(result)
            }
            2 -> {
                // A null argument fails this cast, so callers must always pass true or false.
                val showBigLoader = t as Boolean
                activity.setProgressShown(showBigLoader)
            }
            3 -> {
                // Only the Result wrapper is checked at runtime; the GetScoresResult type argument
                // is not, so a wrong payload would fail later, at the cast inside the success
                // branch.
                t as kotlin.Result<GetScoresResult>
                val resultWrapper = t
                // A null exception means the Result holds a success, which is why getOrNull can be
                // cast without a null check below.
                when (val throwable = resultWrapper.exceptionOrNull()) {
                    null -> {
                        val scoresResult = resultWrapper.getOrNull() as GetScoresResult
                        // An empty item list only changes the empty state; the card handling and
                        // progress hiding below still run for it.
                        if (scoresResult.items.isEmpty()) {
                            activity.updateEmptyState(false)
                        } else {
                            // Hide empty state when we have data
                            activity.binding.actionButton.visibility = View.GONE
                            // Child 0 of the flipper holds the score list; the unavailable state
                            // further down switches to child 1.
                            activity.binding.flipper.displayedChild = 0

                            // Submit the list to adapter
                            activity.modelHolder?.submitList(scoresResult.items)

                            // Trigger pending layout animation
                            activity.binding.scoreboardList.scheduleLayoutAnimation()
                        }

                        // The filter check comes after the list update, so the bottom cards follow
                        // the view model's current filter regardless of whether items arrived.
                        if (activity.viewModel.hasActiveFilter()) {
                            // Active filter: hide the user score card and show the other card
                            activity.binding.userScoreCard.visibility = View.GONE
                            activity.binding.selectorBar.root.visibility = View.VISIBLE

                            val filterTipCard = activity.binding.selectorBar.root
                            // A height read before layout finishes would be zero or stale. When
                            // the card is already laid out with no layout pending, the margin is
                            // set at once; otherwise the work is handed to
                            // ScoreboardLayoutListener with index 0 on the next layout change.
                            if (filterTipCard.isLaidOut && !filterTipCard.isLayoutRequested) {
                                activity.setNestedScrollBottomMargin(filterTipCard.height)
                            } else {
                                filterTipCard.addOnLayoutChangeListener(
                                    ScoreboardLayoutListener(activity, 0),
                                )
                            }
                        } else {
                            val currentUserScore = scoresResult.currentUserScore
                            if (currentUserScore != null) {
                                // User has score, show user score card
                                val location = activity.viewModel.getLocation()
                                val gameMode = activity.viewModel.gameMode
                                val distanceType = activity.viewModel.userSettings.getDistanceType()
                                // A new formatter is built on each result from the current
                                // distance setting, so a changed unit shows up on the next load.
                                val distanceConverter = MultiTypeHolder(activity, distanceType)

                                // The card gets the user's score together with the location, game
                                // mode and formatter; the last argument is passed as null.
                                activity.binding.userScoreCard.bindScore(
                                    currentUserScore,
                                    location,
                                    gameMode,
                                    distanceConverter,
                                    null,
                                )

                                val userScoreCard = activity.binding.userScoreCard
                                // Same timing rule as the filter card, using listener index 1 when
                                // the score card is not yet measured.
                                if (userScoreCard.isLaidOut && !userScoreCard.isLayoutRequested) {
                                    activity.setNestedScrollBottomMargin(userScoreCard.height)
                                } else {
                                    userScoreCard.addOnLayoutChangeListener(
                                        ScoreboardLayoutListener(activity, 1),
                                    )
                                }
                                activity.binding.selectorBar.root.visibility = View.GONE
                            } else {
                                // User has no score, hide both cards
                                activity.binding.userScoreCard.visibility = View.GONE
                                activity.binding.selectorBar.root.visibility = View.GONE
                                // With neither card shown, the bottom margin goes back to zero so
                                // the list can use the full height.
                                activity.setNestedScrollBottomMargin(0)
                            }
                        }

                        // Always hide progress once data is loaded
                        activity.setProgressShown(false)
                    }

                    else -> {
                        // On failure the throwable is shown in an error dialog. This branch does
                        // not touch the list, cards or progress indicator.
                        RequestHelpers.showErrorDialogForActivity(activity, throwable)
                    }
                }
            }
            4 -> {
                // The nullable cast accepts null, which matches no case and falls through to the
                // empty else branch.
                t as LoadState?
                val loadState = t
                when (loadState) {
                    LoadState.ERROR_CONFIG_REQUIRED -> {
                        activity.updateEmptyState(true)
                        // Only a call that flips refreshPending from false to true schedules the
                        // header progress; while the flag stays true, repeated config errors
                        // schedule nothing more.
                        if (activity.refreshPending.compareAndSet(false, true)) {
                            activity.scheduleHeaderProgress()
                        }
                    }

                    LoadState.ERROR_GLOBAL_UNAVAILABLE -> {
                        val gameMode = activity.viewModel.gameMode
                        // Hide the user score card
                        activity.binding.userScoreCard.visibility = View.GONE
                        activity.binding.actionButton.visibility = View.GONE
                        // Switches the flipper away from the list to the empty-state child and
                        // hides the action button.
                        activity.binding.flipper.displayedChild = 1

                        // Customize empty state content
                        val noDataView = activity.binding.noDataView
                        noDataView.binding.also { emptyBinding ->
                            emptyBinding.button.visibility = View.GONE
                            // Each space-separated word of the game mode name has its first
                            // character title-cased in the default locale, so "stroke play"
                            // becomes "Stroke Play". The rest of each word is left as is. The
                            // result fills the empty-message format.
                            emptyBinding.titleText.text = noDataView.context.getString(
                                R.string.leaderboard_empty_message_format,
                                noDataView.context.getString(gameMode.nameResId)
                                    .split(" ")
                                    .joinToString(" ") {
                                        it.replaceFirstChar { char ->
                                            char.titlecase(
                                                Locale.getDefault(),
                                            )
                                        }
                                    },
                            )
                            // The empty-state image uses the game mode's icon, so the message and
                            // the picture always describe the same mode.
                            emptyBinding.image.setImageResource(gameMode.iconResId)
                            // MultiTouchListener's case 0 (R8-merged), in place: the location picker.
                            emptyBinding.button.setOnTouchListener { _, _ ->
                                activity.openLocationSelector()
                                // Returning true consumes the touch, so the view's own touch
                                // handling, click listeners included, does not run after the
                                // location selector opens.
                                true
                            }
                        }
                    }

                    else -> {} // do nothing
                }
            }
            else -> {
                // Reached for every index outside 0 through 4, so only time periods should be
                // passed to such callbacks.
                t as TimePeriod
                val timePeriod = t
                val viewModel = activity.viewModel
                // The period is assigned before the reload, the same set-then-load order as the
                // group branch.
                viewModel.timePeriod = timePeriod
                viewModel.loadLeaderboard()
            }
        }
        return Unit
    }
}
