/*
 * Sets up the tournament scoreboard screen once and then starts the first leaderboard load.
 * Observers and the list come first, then touch listeners, then the view model state read from the
 * intent, then the header and the selectors built from that state. Each view step is skipped when
 * activity.binding is null.
 */
package app.clubs.ui

import android.os.Parcelable
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.score.Challenge
import com.dralatia.library.R
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity
import app.wifi.RequestHelpers.Companion.gameModeFromServerName
import kotlinx.coroutines.CoroutineScope
import app.model.LeaderboardLocation
import ui.ChallengeFormatter
import java.util.Locale

class GlobalTournamentLoadCoroutine(val activity: GlobalTournamentScoreboardActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // Observers are attached before loadLeaderboard runs at the end, so the first loading flag
        // and result reach GlobalTournamentCallback roles 0 and 1.
        viewModel.loading.observe(activity, ObserverAdapter(4, GlobalTournamentCallback(activity, 0)))
        viewModel.result.observe(activity, ObserverAdapter(4, GlobalTournamentCallback(activity, 1)))

        val binding = activity.binding
        if (binding != null) {
            val header = binding.header
            val recycler = binding.recycler
            recycler.layoutManager = LinearLayoutManager(header.context)
            // This animation is what GlobalTournamentCallback replays with scheduleLayoutAnimation
            // each time it sets a new adapter.
            recycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(header.context, R.anim.layout_animation_fallfrom_bottom)
        }
        val listenerBinding = activity.binding
        if (listenerBinding != null) {
            // The swipe indicator is cleared at once; progress during the reload comes from the
            // loading observer, which calls setProgressShown.
            listenerBinding.swipeRefresh.setOnRefreshListener { listenerBinding.swipeRefresh.isRefreshing = false; activity.viewModel.loadLeaderboard() }
            listenerBinding.scoreCardHolder.root.setOnClickListener(GlobalTournamentClickListener(activity, 1))
        }

        val intentViewModel = activity.viewModel
        val intent = activity.intent
        intentViewModel.rangeOnly = true
        // A missing EXTRA_CHALLENGE throws NullPointerException here, and an extra that is not a
        // Challenge throws ClassCastException.
        val challengeExtra = intent.getParcelableExtra<Parcelable>("EXTRA_CHALLENGE")!!
        intentViewModel.challenge = challengeExtra as Challenge
        intentViewModel.gameMode = intentViewModel.challenge.gameMode.gameModeFromServerName()
        // override_location is optional and left null when absent.
        intentViewModel.overrideLocation = intent.getSerializableExtra("override_location") as LeaderboardLocation?

        val headerViewModel = activity.viewModel
        // Must run after the challenge is assigned above, since the header and the subtitle both
        // read it.
        val challenge = headerViewModel.challenge
        val headerBinding = activity.binding
        if (headerBinding != null) {
            headerBinding.titleText.text = challenge.name
            headerBinding.subtitleText.text = ChallengeFormatter.format(activity.viewModel.challenge)
        }
        val title = activity.getString(2132017946)
        val locale = Locale.ROOT
        activity.showTitle(title.uppercase(locale))
        val title1 = activity.getString(2132017946)
        activity.showTitle(title1.uppercase(locale))

        val groupBinding = activity.binding
        if (groupBinding != null) {
            val fragmentManager = activity.supportFragmentManager
            val group = activity.viewModel.repository.getLeaderboardGroup()
            // Group choices made in this view reach GlobalTournamentCallback role 2, which saves
            // the choice and reloads.
            groupBinding.leaderboardGroupView.bind(fragmentManager, group, GlobalTournamentCallback(activity, 2))
        }
        // Read only after overrideLocation has been assigned from the intent.
        val location = headerViewModel.getLocation()
        val locationBinding = activity.binding
        if (locationBinding != null) {
            val listener = GlobalTournamentClickListener(activity, 0)
            val locationSelector = locationBinding.locationSelector
            locationSelector.setLocation(location)
            locationSelector.setOnClickListener(listener)
        }
        activity.viewModel.loadLeaderboard()
    }
}
