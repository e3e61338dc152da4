package app.clubs.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackAdapter
import app.core3.MultiTypeHolder
import app.leaderboard.ClubListAdapter
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.activities.ScoreboardActivity
import kotlinx.coroutines.launch

suspend fun setupScoreboard(activity: ScoreboardActivity) {

    // Assigned before any progress call below.
    activity.headerProgressRunnable = Runnable { activity.showHeaderProgressImmediately() }
    activity.showProgressDelayed()

    val viewModel = activity.viewModel

    // Runs before the observers are added and before the getters below are read.
    viewModel.handleIntent(activity.intent)

    // The Int picks the ScoreboardCallback branch (2 loading, 3 result, 4 error). Each number must
    // match its branch.
    viewModel.loading.observe(activity, Observer(ScoreboardCallback(activity, 2)))
    viewModel.result.observe(
        activity, Observer(ScoreboardCallback(activity, 3))
    )
    viewModel.error.observe(
        activity, Observer(ScoreboardCallback(activity, 4))
    )

    val animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fallfrom_bottom)
    activity.binding.scoreboardList.layoutAnimation = animation
    val mtHolder = MultiTypeHolder(activity, viewModel.settings.load())
    activity.modelHolder = ClubListAdapter(mtHolder, viewModel.getLocation(), viewModel.getGameMode())
    activity.binding.scoreboardList.adapter = activity.modelHolder
    activity.binding.swipeRefresh.setOnRefreshListener(CallbackAdapter(10, activity))

    activity.binding.actionButton.setOnClickListener(ScoreboardClickListener(activity, 2))
    activity.binding.selectorBar.card.setOnClickListener(
        ScoreboardClickListener(activity, 3))

    // Only these modes have a course to show
    if (viewModel.getGameMode() in listOf(
            GameMode.VIRTUAL_GOLF,
            GameMode.APPROACH_CHALLENGE,
            GameMode.CLOSEST_TO_PIN,
            GameMode.PRECISION,
            GameMode.DRIVING_CHALLENGE,
            GameMode.ASSESSMENT
        )
    ) {
        with(activity.binding.courseView) {
            nameText.text = context.getString(R.string.virtual_golf_course)
            visibility = View.VISIBLE

            setOnClickListener(ScoreboardClickListener(activity, 0))
        }
        // The course observer is added only for the modes above.
        viewModel.course.observe(
            activity,
            Observer(ScoreboardCallback(activity, 1))
        )
    }
    // Upper-cased in the default locale.
    activity.showTitle(activity.getString(viewModel.getGameMode().getNameResId()).uppercase())

    with(activity.binding.leaderboardGroupView) {
        setup(activity.supportFragmentManager, viewModel.leaderboards.getGroups(), ScoreboardCallback(activity, 0))
    }
    activity.binding.timePeriodPicker.bind(viewModel.timePeriod.ordinal, ScoreboardCallback(activity, 5))
    with(activity.binding.locationSelector) {
        location = viewModel.getLocation()
        setOnClickListener(ScoreboardClickListener(activity, 4))
    }

    // In BaseActivity, hideProgress also cancels the delayed show started above, so no overlay
    // appears if setup ends within 1000 ms.
    activity.hideProgress()
    // Launched so setup returns without waiting. false skips reloading course details.
    activity.lifecycleScope.launch {
        runScoreboardRefresh(false, activity)
    }
    // A missing extra, or one that is not a GameMode, yields null and falls to the empty branch.
    // Only VIRTUAL_GOLF gets the cart icon.
    when (activity.intent.getSerializableExtra("GameMode") as? GameMode) {
        GameMode.VIRTUAL_GOLF -> with(activity) {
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
