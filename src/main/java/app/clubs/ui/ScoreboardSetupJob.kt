/*
 * Sets up ScoreboardActivity for a leaderboard. It reads the intent into the view model, observes
 * loading, result and error through ScoreboardCallback kinds, installs the list adapter and binds
 * clicks through ScoreboardClickListener kinds. The course row is shown only for the listed game
 * modes, and the cart icon only for VIRTUAL_GOLF. The first leaderboard load is launched on
 * lifecycleScope near the end, so this function returns without waiting for it.
 */
package app.clubs.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.leaderboard.LeaderboardScoreAdapter as ClubListAdapter
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.activities.ScoreboardActivity
import kotlinx.coroutines.launch

suspend fun setupScoreboard(activity: ScoreboardActivity) {

    activity.headerProgressRunnable = ScoreboardRunnable(activity, 2)
    activity.showProgressDelayed()

    val viewModel = activity.viewModel

    // handleIntent runs first, so timePeriod and the location read further down already reflect
    // the intent.
    viewModel.handleIntent(activity.intent)

    viewModel.loading.observe(activity, Observer(ScoreboardCallback(activity, 2)))
    viewModel.result.observe(
        activity, Observer(ScoreboardCallback(activity, 3))
    )
    viewModel.error.observe(
        activity, Observer(ScoreboardCallback(activity, 4))
    )

    val animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fallfrom_bottom)
    activity.binding.scoreboardList.layoutAnimation = animation
    // The adapter starts with an empty list and gets its rows once results arrive.
    activity.modelHolder = ClubListAdapter(activity, viewModel.getLocation(), viewModel.userSettings.getDistanceType(), emptyList(), viewModel.gameMode)
    activity.binding.scoreboardList.adapter = activity.modelHolder
    // CallbackAdapter's case 10 (R8-merged), in place: stop the spinner and reload.
    activity.binding.swipeRefresh.setOnRefreshListener {
        // The spinner stops at once. The reload passes refreshOnly false, so it reloads without
        // running handleIntent again.
        activity.binding.swipeRefresh.isRefreshing = false
        activity.lifecycleScope.launch { runScoreboardRefresh(false, activity) }
    }

    activity.binding.actionButton.setOnClickListener(ScoreboardClickListener(activity, 2))
    activity.binding.selectorBar.root.setOnClickListener(
        ScoreboardClickListener(activity, 3))

    // Only these modes have a course to show
    if (viewModel.gameMode in listOf(
            GameMode.VIRTUAL_GOLF,
            GameMode.APPROACH_CHALLENGE,
            GameMode.CLOSEST_TO_PIN,
            GameMode.PRECISION,
            GameMode.DRIVING_CHALLENGE,
            GameMode.ASSESSMENT
        )
    ) {
        // The course row starts with a generic title and becomes clickable through kind 0. Its
        // details are observed only for these modes.
        with(activity.binding.courseView) {
            nameText.text = context.getString(R.string.virtual_golf_course)
            visibility = View.VISIBLE

            setOnClickListener(ScoreboardClickListener(activity, 0))
        }
        viewModel.specialCourseDetails.observe(
            activity,
            Observer(ScoreboardCallback(activity, 1))
        )
    }
    // uppercase() uses the invariant locale, not the user's locale.
    activity.showTitle(activity.getString(viewModel.gameMode.nameResId).uppercase())

    with(activity.binding.leaderboardGroupView) {
        bind(activity.supportFragmentManager, viewModel.repository.getLeaderboardGroup(), ScoreboardCallback(activity, 0))
    }
    // The ordinal of the current period selects the picker's starting item.
    activity.binding.timePeriodPicker.setItemsAndListener(viewModel.timePeriod.ordinal, ScoreboardCallback(activity, 5))
    with(activity.binding.locationSelector) {
        setLocation(viewModel.getLocation())
        setOnClickListener(ScoreboardClickListener(activity, 4))
    }

    activity.hideProgress()
    activity.lifecycleScope.launch {
        runScoreboardRefresh(false, activity)
    }
    // as? gives null when the extra is missing or of another type, and that case falls to the
    // empty else branch.
    when (activity.intent.getSerializableExtra("GameMode") as? GameMode) {
        GameMode.VIRTUAL_GOLF -> with(activity) {
            // getDrawable can return null, which leaves the icon visible but without an image.
            val shoppingCart = binding.container.context.getDrawable(R.drawable.shopping_cart_black_24)
            binding.toolbar.actionIcon.apply {
                visibility = View.VISIBLE
                setImageDrawable(
                    shoppingCart
                )

                setOnClickListener(ScoreboardClickListener(activity, 1))
            }
        }
        else -> {
        }
    }
}
