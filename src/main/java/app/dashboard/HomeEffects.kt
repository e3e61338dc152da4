package app.dashboard

/*
 * The Home page's effects that HomeFragment's onEffect names and no file declared: the plain
 * navigation and dialog effects, each a NavigationEffect.
 */

object NavigateUp : NavigationEffect
object ShowLocationDialog : NavigationEffect
object ShowAtRangeConfirmation : NavigationEffect
object OpenRangeSelector : NavigationEffect
object ShowFeedbackDialog : NavigationEffect
object OpenContactUs : NavigationEffect
object OpenCheckout : NavigationEffect
object CloseEffect : NavigationEffect
object DismissEffect : NavigationEffect
object BackEffect : NavigationEffect
object CancelEffect : NavigationEffect
object RetryEffect : NavigationEffect
object ClearEffect : NavigationEffect
object ShowShareSheet : NavigationEffect
object PromptBrowseEvents : NavigationEffect
object PromptCreateEvents : NavigationEffect
object DismissAllEffect : NavigationEffect
object OpenWifi : NavigationEffect
object ReturnEffect : NavigationEffect
object ShowDeleteDialog : NavigationEffect
object ShowReviewDialog : NavigationEffect
object ShowStoreDialog : NavigationEffect
object RequestLocationPermission : NavigationEffect

/** A failure that Home shows in its error dialog. */
data class ErrorEffect(val error: Throwable) : NavigationEffect

/** Opens an event's details (the graph's action to the event details page). */
data class GoToEventDetails(val eventId: String) : NavigationEffect

/** Opens the community app's store listing. */
object GoToStoreListing : NavigationEffect

/** Opens the range picker for the ranges nearby (the graph's action to SelectRange). */
data class ShowMultipleRangesNearbySelectorAction(val rangeIds: List<String>) : NavigationEffect

/** Effects that run in a coroutine context of their own (HomeFragment names the type only). */
abstract class CoroutineContextEffectBase : NavigationEffect
