package app.profile3

/*
 * The player profile's contract pieces that no file declares, under the names StatsViewModel and
 * PlayerProfileFragment give them: the sections' overlay and recap states, and the page's intents.
 */

/** PlayerProfileState's overlay: the page shows a dialog or the loading state for it. */
interface OverlayState

/** The last range visit's card: its data ([Data]), or no card. */
sealed interface RecapState {
    /** No card, nor its place. */
    data object HIDDEN : RecapState

    /** No visit yet. */
    data object NONE : RecapState
}

data object SettingsClicked : ProfileNavigationEvent
data object ProfileClicked : ProfileNavigationEvent
data object OverlayDismissed : ProfileNavigationEvent
data object RefreshRequested : ProfileNavigationEvent
data object RangeSessionClicked : ProfileNavigationEvent
data object StatsClicked : ProfileNavigationEvent
data object SummaryInfoClicked : ProfileNavigationEvent
data object HistoryClicked : ProfileNavigationEvent
data object SessionsClicked : ProfileNavigationEvent
data object CoachClicked : ProfileNavigationEvent
data object PublicProfileClicked : ProfileNavigationEvent
data object MyBagClicked : ProfileNavigationEvent
