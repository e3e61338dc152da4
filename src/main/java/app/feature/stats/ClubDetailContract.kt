package app.feature.stats

import android.content.Context
import app.mvi.Callback
import com.dralatia.library.R
import app.mvi.UiEffect

/** What the club's details page (ClubDetailFragment) sends its view model, PracticeStatsViewModel. */
sealed interface ClubDetailAction : Callback {
    /** The rename item: the club opens in the club form. */
    data object OnClubNickNameSelected : ClubDetailAction

    /** The score type button: the score type selector opens. */
    data object AddClubSelected : ClubDetailAction
}

/** The page opens on the club [clubId] (its navigation argument). */
data class ClubDetailViewIntent(val clubId: String) : ClubDetailAction

/** The page's one-off events: GoToGameDetails, GoToScoreTypeSelector, GoToAddClub, ShowNetworkError. */
typealias ClubDetailEffect = UiEffect

/** GoToAddClub's name for the page's events. */
typealias ClubAction = ClubDetailEffect

/** A club's practice stats as the page shows them: loading, no sessions, or the chart and its sessions ([ScoreChartData]). */
interface ClubStats

/** ScoreChartData's name for the club's stats. */
typealias ChartState = ClubStats

data object ClubStatsLoading : ClubStats

data object ClubStatsEmpty : ClubStats

/** An average as the page shows it: its (value text, unit text). */
fun Pair<*, *>.formatDefault(context: Context): String = context.getString(R.string.value_with_unit, first, second)
