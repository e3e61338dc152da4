package app.dashboard

import app.model.Permission
import app.score.Challenge

/*
 * The actions HomeFragment's own handlers (app.dialog) send, which no file declared. DashboardViewModel
 * handles those whose meaning its own actions show (see its handleAction); the others it receives
 * and leaves.
 */

/** The messages icon. */
object RetryAction : ViewAction

/** The community icon. */
object NavigateAction : ViewAction

/** The event section's create button. */
object RefreshAction : ViewAction

/** The closing card's button (check out the games). */
object SignOutAction : ViewAction
object LoadAction : ViewAction

/** The Play now section's button (ComposeContentLambda's mode 0, HomeFragmentLambda 13). */
object SyncAction : ViewAction

/** The quick QR scanner's button (ComposeContentLambda's mode 1, HomeFragmentLambda's default). */
object BannerAction : ViewAction

/** The location dialog's confirm button. */
object DashboardActionW : ViewAction

/** The at-range confirmation's confirm button. */
object DashboardActionU : ViewAction

/** The feedback dialog's confirm button. */
object DashboardActionS : ViewAction

/** The store dialog's confirm button. */
object DashboardActionV : ViewAction

/** The event section's header icon. */
object DashboardActionP : ViewAction

/*
 * HomeSuspendActionSeven, Nine and Ten's actions: no first-commit view sends them, and nothing tells
 * which of the view model's actions they are, so it leaves them.
 */
object DashboardActionL : ViewAction
object DashboardActionX : ViewAction
object DashboardActionJ : ViewAction

/** The location permission request came back. */
object DashboardIntentA : ViewAction

/** The profile was completed to create an event (the completion's "createEvent" requester): create it now. */
object DashboardIntentB : ViewAction

/** The events' first-time button (HomeFragmentLambda 9), and the profile completed to join an event (the "browseEvents" requester): go on to the events. */
object DashboardIntentC : ViewAction

/** The Wi-Fi connector came back connected. */
object DashboardIntentD : ViewAction

/** The location settings' resolution came back, whatever the answer (HomeSuspendCallE). */
object DashboardIntentE : ViewAction

/** A challenge card's tap. */
data class ChallengeUpdateAction(val challenge: Challenge) : ViewAction

/** A promotion card's tap. */
data class SubscribeAction(val permission: Permission) : ViewAction

/** Any of Home's actions, as HomeScreen's handlers pass them on. */
typealias DashboardIntent = ViewAction

typealias DashboardEvent = ViewAction
