package app.map.leaderboard

import app.model.Range
import app.mvi.UiEffect

/*
 * The range details' contract under the names its view model (HomeRangeViewModel2) calls it by.
 */

/** HomeRangeViewModel2's name for the screen's state ([Loading], then [Ready]). */
typealias HomeRangeState = RangeDetailsState

/** HomeRangeViewModel2's effects: the [RangeDetailsEffect]s and the [GoToRangeDetails] command. */
typealias HomeRangeEffect = UiEffect

/** HomeRangeViewModel2's name for the screen's intents ([Initialize], [ChoiceEvent]). */
typealias Callback = app.mvi.Callback

typealias ConfirmReplaceHomeRange = ConfirmUpdateHomeRange

typealias LocationResolutionRequired = RequestLocationSettings

typealias LocationError = GetLocationError

/** Until the range and the location state are both known. */
object Loading : RangeDetailsState

/** The range details' effects that carry nothing. */
sealed interface HomeRangeAction : RangeDetailsEffect {
    /** The location permission is to be asked for. */
    object RequestLocationPermission : HomeRangeAction

    /** The directions need the maps app, which is not installed. */
    object GoogleMapsNotInstalled : HomeRangeAction
}

/** The range's details page for [range], with no known location. */
fun GoToRangeDetails(range: Range) = GoToRangeDetails(range, null)
