package app.clubs.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.wifi.ScoreFormatter
import com.dralatia.library.view.customViews.FadeButton
import com.dralatia.library.view.customViews.LeaderboardGroupView
import com.dralatia.library.view.customViews.LocationSelectorView
import com.dralatia.library.view.customViews.NoDataView
import com.dralatia.library.view.customViews.ScoreboardCourseView
import com.dralatia.library.view.customViews.TimePeriodPickerView
import com.dralatia.library.view.customViews.UserScoreCardView
import databinding.ScoreCardHolderBinding

// A game mode's scoreboard page's views, under the names ScoreboardActivity and its jobs read them:
// the page's binding is ScoreFormatter's binding form (kind 2), which stores each view in the field
// its constructor gives it.

/** The page's root. */
val ScoreFormatter.container: LinearLayout get() = context as LinearLayout

/** The top bar (back arrow, title, the mode's action icon). */
val ScoreFormatter.toolbar: ScoreboardToolbarBinding get() = distanceType as ScoreboardToolbarBinding

/** The mode's course, shown for the modes that are played on one. */
val ScoreFormatter.courseView: ScoreboardCourseView get() = speedUnit as ScoreboardCourseView

/** The button that opens the course picker. */
val ScoreFormatter.actionButton: FadeButton get() = yardSuffix as FadeButton

/** The veil shown while the course picker is being opened. */
val ScoreFormatter.headerProgressBackground: FrameLayout get() = footSuffix as FrameLayout

val ScoreFormatter.leaderboardGroupView: LeaderboardGroupView get() = meterSuffix as LeaderboardGroupView

val ScoreFormatter.locationSelector: LocationSelectorView get() = degreeSuffix as LocationSelectorView

val ScoreFormatter.nestedScrollView: NestedScrollView get() = speedSuffix as NestedScrollView

val ScoreFormatter.noDataView: NoDataView get() = mphSuffix as NoDataView

/** The list of scores. */
val ScoreFormatter.scoreboardList: RecyclerView get() = secondSuffix as RecyclerView

val ScoreFormatter.swipeRefresh: SwipeRefreshLayout get() = strokeSuffix as SwipeRefreshLayout

val ScoreFormatter.timePeriodPicker: TimePeriodPickerView get() = offlineLabel as TimePeriodPickerView

/** The card shown instead of the player's own score while a group filter needs a profile detail. */
val ScoreFormatter.selectorBar: ScoreCardHolderBinding get() = ratingLabel as ScoreCardHolderBinding

val ScoreFormatter.userScoreCard: UserScoreCardView get() = boldTypeface as UserScoreCardView

/** The list (child 0) or the no-data view (child 1). */
val ScoreFormatter.flipper: ViewFlipper get() = regularTypeface as ViewFlipper
