/*
 * Acts as a no-argument function whose behaviour is chosen by an integer kind. Each kind casts the
 * stored source to one type and returns a value or runs a side effect. Kinds 3 and 7 launch an
 * action in the fragment's lifecycle scope and return Unit. Any kind outside 0 to 7 treats source
 * as SessionRecapCardData. A source of the wrong type for its kind throws ClassCastException on
 * invoke.
 */
package app.ui6

import app.profile4.SessionRecapCardData
import com.dralatia.library.event.leaderboard.result.EventLeaderboardResultFragment
import com.dralatia.library.event.registration.manage.ManageEventRegistrationFragment
import com.dralatia.library.view.sessionrecap.SessionRecapFragment
import event.leaderboard.result.PullRefreshAction
import links.UriHolder
import login.LoginConfiguration
import login.LoginMethod
import recap.SessionRecapHelper
import registration.ManageRegistrationAction
import scope.launchInLifecycleScope

class DeferredProvider internal constructor(private val kind: Int, private val source: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> GoogleSignInContract((source as SignInViewModel).clientProvider.value)
      1 -> SessionRecapHelper((source as SessionRecapFragment).f0())
      // Returns LoginMethod.Keycloak only when the "is_keycloak_enabled" flag is on, otherwise
      // LoginMethod.Default.
      2 -> if ((source as LoginConfiguration).featureFlags.isEnabled("is_keycloak_enabled")) LoginMethod.Keycloak else LoginMethod.Default
      3 -> {
        source as EventLeaderboardResultFragment
        source.launchInLifecycleScope(PullRefreshAction(source, null))
        Unit
      }

      4 -> (source as Array<*>).iterator()
      5 -> (source as Iterable<*>).iterator()
      // Yields the URI host, or null when the host is null or empty, so callers see a single
      // absent case.
      6 -> (source as UriHolder).uri.host.takeIf { !it.isNullOrEmpty() }
      7 -> {
        source as ManageEventRegistrationFragment
        source.launchInLifecycleScope(ManageRegistrationAction(source, null))
        Unit
      }
      else -> (source as SessionRecapCardData).onCardClick.invoke()
    }
  }
}
