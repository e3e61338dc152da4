package app.clubs.ui

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.di.AppComponent
import app.gamemodes.GetActiveGameModesUseCase
import com.dralatia.library.view.activities.AddClubActivity
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import com.dralatia.library.view.activities.CheckOutGamesActivity
import com.dralatia.library.view.activities.CountrySelectorActivity
import com.dralatia.library.view.activities.GlobalTournamentActivity
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity
import com.dralatia.library.view.activities.HybridRangeSelectorActivity
import com.dralatia.library.view.activities.LeaderboardActivity
import com.dralatia.library.view.activities.LocationSelectorModalActivity
import com.dralatia.library.view.activities.ScoreboardActivity
import com.dralatia.library.view.activities.WiFiConnectorActivity

/**
 * Hilt's injection step of an activity, run once its context is available: ActivityInjector's
 * cases 0 (AddClubActivity), 3 (ChangeProfileNameActivity), 4 (CheckOutGamesActivity), 6 (CountrySelectorActivity), 10 (GlobalTournamentActivity), 11 (GlobalTournamentScoreboardActivity), 12 (HybridRangeSelectorActivity), 15 (LeaderboardActivity), 16 (LocationSelectorModalActivity), 22 (ScoreboardActivity) and 26 (WiFiConnectorActivity),
 * taken in place. The games page gets its use case over the singleton feature flags; the others
 * inject no members, so the step only checks that the activity component is theirs.
 */
class ActivityInitListener(private val activity: Any, private val kind: Int) : OnContextAvailableListener {
    private var injected = false

    override fun onContextAvailable(context: Context) {
        if (injected) return
        injected = true
        when (kind) {
            0 -> (activity as AddClubActivity).generatedComponent() as AppComponent
            3 -> (activity as ChangeProfileNameActivity).generatedComponent() as AppComponent
            4 -> (activity as CheckOutGamesActivity).getActiveGameModesUseCase =
                GetActiveGameModesUseCase((activity.generatedComponent() as AppComponent).parent.featureFlagManager())
            6 -> (activity as CountrySelectorActivity).generatedComponent() as AppComponent
            10 -> (activity as GlobalTournamentActivity).generatedComponent() as AppComponent
            11 -> (activity as GlobalTournamentScoreboardActivity).generatedComponent() as AppComponent
            12 -> (activity as HybridRangeSelectorActivity).generatedComponent() as Gd.HybridRangeSelectorCallback
            15 -> (activity as LeaderboardActivity).generatedComponent() as Gd.LeaderboardCallback
            16 -> (activity as LocationSelectorModalActivity).generatedComponent() as Gd.LocationSelectorCallback2
            22 -> (activity as ScoreboardActivity).generatedComponent() as AppComponent
            else -> (activity as WiFiConnectorActivity).generatedComponent() as Gd.C1_2
        }
    }
}
