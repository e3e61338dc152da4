package app.clubs.ui

import android.view.View
import android.widget.LinearLayout
import com.dralatia.library.service.api.leaderboard.models.GetScoresResult
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity
import app.dralatia.mappers.LeaderboardGroup
import app.config.sync.CourseStorage
import app.wifi.PrefsWriter
import app.core3.MultiTypeHolder
import app.leaderboard.LeaderboardAdapter
import prefs.PreferenceStore
import app.ui5.FormatUtils

/**
 * Observer callback for the scoreboard. A which of 0 takes the loading flag and 1 takes a score
 * Result. Any other value takes a chosen LeaderboardGroup. The value must have that type or the
 * cast throws.
 */
class GlobalTournamentCallback(val activity: GlobalTournamentScoreboardActivity, val which: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (which) {
            0 -> activity.showLoading(value as Boolean)
            1 -> {
                val result = value as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    // The cast assumes a successful result always holds a GetScoresResult.
                    val scores = result.getOrNull() as GetScoresResult
                    val items = scores.items
                    // A start date that fails to parse gives null and falls to the not-started
                    // message below.
                    val startDate = FormatUtils.parseDate(activity.viewModel.challenge.startDate)
                    // The challenge counts as not started until one day before its start date
                    if (startDate != null && !(startDate.timeInMillis - 8.64E7 > System.currentTimeMillis())) {
                        // The challenge has started but has no scores yet. This shows the same
                        // empty view as the not-started case, with a different message.
                        if (items.isEmpty()) {
                            val binding = activity.binding
                            if (binding != null) {
                                binding.userScoreCard.visibility = View.GONE
                                // Child 1 is shown for the empty state and child 0 for the list.
                                binding.flipper.displayedChild = 1
                                val noData = binding.noData
                                // 80 dp is converted for the screen density, for example 240 px at
                                // density 3.
                                val imageSize = FormatUtils.dpToPx(noData.context, 80)
                                val noDataBinding = noData.binding
                                noDataBinding.image.setImageResource(2131231302)
                                val image: View = noDataBinding.image
                                val params = image.layoutParams as LinearLayout.LayoutParams
                                params.width = imageSize
                                params.height = imageSize
                                image.layoutParams = params
                                val message = noData.context.getString(2132018302)
                                noDataBinding.messageText.text = message
                                noDataBinding.actionButton.visibility = View.GONE
                                noDataBinding.extraText.visibility = View.GONE
                            }
                        } else {
                            val binding = activity.binding
                            if (binding != null) {
                                binding.flipper.displayedChild = 0
                                val context = binding.header.context
                                val location = activity.viewModel.currentLocation()
                                val distanceType = activity.viewModel.settings.getDistanceType()
                                val gameMode = CourseStorage.gameModeFromServerName(activity.viewModel.challenge.gameMode)
                                val adapter = LeaderboardAdapter(context, location, distanceType, items, gameMode)
                                val recycler = binding.recycler
                                recycler.adapter = adapter
                                recycler.scheduleLayoutAnimation()
                            }
                        }
                    } else {
                        val binding = activity.binding
                        if (binding != null) {
                            binding.userScoreCard.visibility = View.GONE
                            binding.flipper.displayedChild = 1
                            val noData = binding.noData
                            val imageSize = FormatUtils.dpToPx(noData.context, 80)
                            val noDataBinding = noData.binding
                            noDataBinding.image.setImageResource(2131231302)
                            val image: View = noDataBinding.image
                            val params = image.layoutParams as LinearLayout.LayoutParams
                            params.width = imageSize
                            params.height = imageSize
                            image.layoutParams = params
                            val message = noData.context.getString(2132018301)
                            noDataBinding.messageText.text = message
                            noDataBinding.actionButton.visibility = View.GONE
                            noDataBinding.extraText.visibility = View.GONE
                        }
                    }
                    // The bottom card is set up after the list or empty view, whatever branch ran
                    // above.
                    val binding = activity.binding
                    if (binding != null) {
                        val showHolderCard = activity.viewModel.shouldShowJoinCard()
                        val userScoreCard: View = binding.userScoreCard
                        val holderCard: View = binding.scoreCardHolder.root
                        if (showHolderCard) {
                            userScoreCard.visibility = View.GONE
                            holderCard.visibility = View.VISIBLE
                            // The height is only valid after a completed layout with none pending.
                            // Otherwise ScoreCardLayoutListener sets the margin once layout
                            // happens.
                            if (holderCard.isLaidOut && !holderCard.isLayoutRequested) {
                                activity.setFlipperBottomMargin(holderCard.height)
                            } else {
                                holderCard.addOnLayoutChangeListener(ScoreCardLayoutListener(activity, 0))
                            }
                        } else {
                            val currentUserScore = scores.currentUserScore
                            if (currentUserScore == null) {
                                userScoreCard.visibility = View.GONE
                                holderCard.visibility = View.GONE
                                // With no join card and no user score, both cards are hidden and
                                // the list gets no bottom margin.
                                activity.setFlipperBottomMargin(0)
                            } else {
                                val cardBinding = activity.binding
                                if (cardBinding != null) {
                                    val location = activity.viewModel.currentLocation()
                                    val gameMode =
                                        CourseStorage.gameModeFromServerName(activity.viewModel.challenge.gameMode)
                                    val context = cardBinding.header.context
                                    val distanceType = activity.viewModel.settings.getDistanceType()
                                    val formatter = MultiTypeHolder(context, distanceType)
                                    cardBinding.userScoreCard.bindScore(
                                        currentUserScore,
                                        location,
                                        gameMode,
                                        formatter,
                                        scores.totalItems
                                    )
                                }
                                // Same rule as the join card: read the height now only if layout
                                // is complete.
                                if (userScoreCard.isLaidOut && !userScoreCard.isLayoutRequested) {
                                    activity.setFlipperBottomMargin(userScoreCard.height)
                                } else {
                                    userScoreCard.addOnLayoutChangeListener(ScoreCardLayoutListener(activity, 1))
                                }
                                holderCard.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // On failure only the error dialog is shown. The list and cards keep what they
                    // showed before.
                    CourseStorage.showErrorDialogForActivity(activity, error)
                }
            }

            else -> {
                val group = value as LeaderboardGroup
                val viewModel = activity.viewModel
                val store = viewModel.groupStore.target as PreferenceStore
                // Saved before loadScores, so the reload starts after the new group id is stored.
                PrefsWriter.write(store.prefs, "LeaderboardGroupPref", group.id)
                viewModel.loadScores()
            }
        }
    }
}
