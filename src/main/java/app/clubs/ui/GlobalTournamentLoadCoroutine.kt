package app.clubs.ui

import android.os.Parcelable
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.score.Challenge
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity
import app.config.sync.CourseStorage
import kotlinx.coroutines.CoroutineScope
import listeners.RefreshListener
import app.model.LeaderboardLocation
import ui.ChallengeFormatter
import java.util.Locale

/**
 * Sets up the scoreboard screen: observers, list, listeners and the challenge from the intent,
 * then starts the first score load.
 */
class GlobalTournamentLoadCoroutine(val activity: GlobalTournamentScoreboardActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // Both observers are attached before loadScores runs at the end.
        viewModel.isLoading.observe(activity, ObserverAdapter(4, GlobalTournamentCallback(activity, 0)))
        viewModel.scores.observe(activity, ObserverAdapter(4, GlobalTournamentCallback(activity, 1)))

        val binding = activity.binding
        if (binding != null) {
            val header = binding.header
            val recycler = binding.recycler
            recycler.layoutManager = LinearLayoutManager(header.context)
            recycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(header.context, 2130772000)
        }
        val listenerBinding = activity.binding
        if (listenerBinding != null) {
            listenerBinding.swipeRefresh.setOnRefreshListener(RefreshListener(listenerBinding, 6, activity))
            listenerBinding.scoreCardHolder.root.setOnClickListener(GlobalTournamentClickListener(activity, 1))
        }

        val intentViewModel = activity.viewModel
        val intent = activity.intent
        intentViewModel.isGlobalTournament = true
        // EXTRA_CHALLENGE is required and must be a Challenge. A missing extra throws here.
        val challengeExtra = intent.getParcelableExtra<Parcelable>("EXTRA_CHALLENGE")!!
        intentViewModel.challenge = challengeExtra as Challenge
        intentViewModel.gameMode = CourseStorage.gameModeFromServerName(intentViewModel.challenge.gameMode)
        // override_location is optional and may be null.
        intentViewModel.overrideLocation = intent.getSerializableExtra("override_location") as LeaderboardLocation?

        val headerViewModel = activity.viewModel
        // This block must stay after the intent is read, since it uses the challenge set there.
        val challenge = headerViewModel.challenge
        val headerBinding = activity.binding
        if (headerBinding != null) {
            headerBinding.titleText.text = challenge.name
            headerBinding.subtitleText.text = ChallengeFormatter.format(activity.viewModel.challenge)
        }
        val title = activity.getString(2132017946)
        // Locale.ROOT keeps the uppercase title independent of the device language.
        val locale = Locale.ROOT
        activity.setHeaderTitle(title.uppercase(locale))
        val title1 = activity.getString(2132017946)
        activity.setHeaderTitle(title1.uppercase(locale))

        val groupBinding = activity.binding
        if (groupBinding != null) {
            val fragmentManager = activity.supportFragmentManager
            val group = activity.viewModel.groupStore.selectedGroup()
            groupBinding.leaderboardGroupView.setup(fragmentManager, group, GlobalTournamentCallback(activity, 2))
        }
        // currentLocation is read after overrideLocation has been set from the intent.
        val location = headerViewModel.currentLocation()
        val locationBinding = activity.binding
        if (locationBinding != null) {
            val listener = GlobalTournamentClickListener(activity, 0)
            val locationSelector = locationBinding.locationSelector
            locationSelector.setLocation(location)
            locationSelector.setOnClickListener(listener)
        }
        // Runs last, once the observers, group view and location selector are in place.
        activity.viewModel.loadScores()
    }
}
