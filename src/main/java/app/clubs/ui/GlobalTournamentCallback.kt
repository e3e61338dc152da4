/*
 * Reacts to three things on the global tournament scoreboard: the loading flag, score results and
 * a leaderboard group choice. Which one an instance handles is set by which; the load coroutine
 * registers 0 on viewModel.loading, 1 on viewModel.result and 2 on the leaderboard group view. A
 * successful result first sets up the list area, choosing between the score list and a no-data
 * panel from the item count and the challenge start date. It then sets up the card pinned under
 * the list and sets the list's bottom margin to that card's height, or to 0 when no card is shown.
 * Every view change is skipped when activity.binding is null.
 */
package app.clubs.ui

import android.view.View
import android.widget.LinearLayout
import com.dralatia.library.service.api.leaderboard.models.GetScoresResult
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity
import app.dralatia.mappers.LeaderboardGroup
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.gameModeFromServerName
import app.wifi.PrefsWriter
import app.leaderboard.LeaderboardScoreFormatter as MultiTypeHolder
import app.leaderboard.LeaderboardScoreAdapter as LeaderboardAdapter
import app.ui5.dpToPx
import app.ui5.parseDate
import app.clubs.ui.ScoreboardLayoutListener2 as ScoreCardLayoutListener

/**
 * Each instance has one fixed role, chosen by which, and value must have the type that role casts
 * it to, or the cast throws ClassCastException.
 */
class GlobalTournamentCallback(val activity: GlobalTournamentScoreboardActivity, val which: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (which) {
            0 -> activity.setProgressShown(value as Boolean)
            1 -> {
                // A failed Result goes straight to the error dialog; a successful one must hold a
                // GetScoresResult.
                val result = value as kotlin.Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    val scores = result.getOrNull() as GetScoresResult
                    val items = scores.items
                    // When parseDate returns null, the condition below is false and the
                    // not-started panel is shown.
                    val startDate = parseDate(activity.viewModel.challenge.startDate)
                    // The challenge counts as not started until one day before its start date
                    if (startDate != null && !(startDate.timeInMillis - 8.64E7 > System.currentTimeMillis())) {
                        // Reached once the current time is no earlier than one day before the
                        // start. For a start at noon on day 10, a result at 13:00 on day 9 gets
                        // here, while one at noon on day 8 goes to the else branch. An empty list
                        // then shows the no-data panel and hides the user card, the button and the
                        // description.
                        if (items.isEmpty()) {
                            val binding = activity.binding
                            if (binding != null) {
                                binding.userScoreCard.visibility = View.GONE
                                binding.flipper.displayedChild = 1
                                val noData = binding.noData
                                val imageSize = noData.context.dpToPx(80)
                                val noDataBinding = noData.binding
                                noDataBinding.image.setImageResource(2131231302)
                                val image: View = noDataBinding.image
                                val params = image.layoutParams as LinearLayout.LayoutParams
                                params.width = imageSize
                                params.height = imageSize
                                image.layoutParams = params
                                val message = noData.context.getString(2132018302)
                                noDataBinding.titleText.text = message
                                noDataBinding.button.visibility = View.GONE
                                noDataBinding.descriptionText.visibility = View.GONE
                            }
                        } else {
                            val binding = activity.binding
                            if (binding != null) {
                                // Flipper child 0 holds the list. A new adapter is built for every
                                // result, and the layout animation set by the load coroutine is
                                // replayed.
                                binding.flipper.displayedChild = 0
                                val context = binding.header.context
                                val location = activity.viewModel.getLocation()
                                val distanceType = activity.viewModel.userSettings.getDistanceType()
                                val gameMode = activity.viewModel.challenge.gameMode.gameModeFromServerName()
                                val adapter = LeaderboardAdapter(context, location, distanceType, items, gameMode)
                                val recycler = binding.recycler
                                recycler.adapter = adapter
                                recycler.scheduleLayoutAnimation()
                            }
                        }
                    } else {
                        // Not started yet, or no start date: the same no-data panel as for an
                        // empty list, with only the message string differing.
                        val binding = activity.binding
                        if (binding != null) {
                            binding.userScoreCard.visibility = View.GONE
                            binding.flipper.displayedChild = 1
                            val noData = binding.noData
                            val imageSize = noData.context.dpToPx(80)
                            val noDataBinding = noData.binding
                            noDataBinding.image.setImageResource(2131231302)
                            val image: View = noDataBinding.image
                            val params = image.layoutParams as LinearLayout.LayoutParams
                            params.width = imageSize
                            params.height = imageSize
                            image.layoutParams = params
                            val message = noData.context.getString(2132018301)
                            noDataBinding.titleText.text = message
                            noDataBinding.button.visibility = View.GONE
                            noDataBinding.descriptionText.visibility = View.GONE
                        }
                    }
                    // Runs after either branch above for every successful result, so the card
                    // handling below can turn the user card back on after the no-data panel hid
                    // it.
                    val binding = activity.binding
                    if (binding != null) {
                        val showHolderCard = activity.viewModel.hasActiveFilter()
                        val userScoreCard: View = binding.userScoreCard
                        val holderCard: View = binding.scoreCardHolder.root
                        // With a filter active, the holder card replaces the user card. Its click
                        // handler, set by the load coroutine, finishes the activity with an
                        // UpdateData result.
                        if (showHolderCard) {
                            userScoreCard.visibility = View.GONE
                            holderCard.visibility = View.VISIBLE
                            // A view's height is reliable only after layout, so the margin is
                            // applied at once only when the card has been laid out with no new
                            // layout pending. Otherwise a ScoreCardLayoutListener is attached to
                            // the card.
                            if (holderCard.isLaidOut && !holderCard.isLayoutRequested) {
                                activity.setListBottomMargin(holderCard.height)
                            } else {
                                holderCard.addOnLayoutChangeListener(ScoreCardLayoutListener(activity, 0))
                            }
                        } else {
                            val currentUserScore = scores.currentUserScore
                            // No filter and no score for the current user: both cards are hidden
                            // and the margin goes back to 0.
                            if (currentUserScore == null) {
                                userScoreCard.visibility = View.GONE
                                holderCard.visibility = View.GONE
                                activity.setListBottomMargin(0)
                            } else {
                                val cardBinding = activity.binding
                                if (cardBinding != null) {
                                    val location = activity.viewModel.getLocation()
                                    val gameMode =
                                        activity.viewModel.challenge.gameMode.gameModeFromServerName()
                                    val context = cardBinding.header.context
                                    val distanceType = activity.viewModel.userSettings.getDistanceType()
                                    val formatter = MultiTypeHolder(context, distanceType)
                                    // The formatter is built from the user's distance type, and
                                    // totalItems is passed along with the user's own score.
                                    cardBinding.userScoreCard.bindScore(
                                        currentUserScore,
                                        location,
                                        gameMode,
                                        formatter,
                                        scores.totalItems
                                    )
                                }
                                if (userScoreCard.isLaidOut && !userScoreCard.isLayoutRequested) {
                                    activity.setListBottomMargin(userScoreCard.height)
                                } else {
                                    userScoreCard.addOnLayoutChangeListener(ScoreCardLayoutListener(activity, 1))
                                }
                                holderCard.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // An error only shows a dialog; the list and the cards keep whatever state
                    // they had.
                    RequestHelpers.showErrorDialogForActivity(activity, error)
                }
            }

            else -> {
                // A group chosen in the leaderboard group view has its id saved under
                // LeaderboardGroupPref before loadLeaderboard is called.
                val group = value as LeaderboardGroup
                val viewModel = activity.viewModel
                val store = viewModel.repository.store
                PrefsWriter.write(store.preferences, "LeaderboardGroupPref", group.id)
                viewModel.loadLeaderboard()
            }
        }
    }
}
