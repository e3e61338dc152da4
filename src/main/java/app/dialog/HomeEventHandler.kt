/*
 * Routes a one-argument callback from the home screen to work launched through the fragment's
 * launchInViewScope helper, choosing the work by caseId. The parameter is cast per case, so the
 * caller must pass a Challenge, HomeTab, RangeEvent or DashboardIntent to match the case, or
 * ClassCastException is thrown before anything is launched. Every caseId above 2 is treated as a
 * DashboardIntent.
 */
package app.dialog

import app.score.Challenge
import app.dashboard.DashboardIntent
import app.dashboard.HomeTab
import app.event3.RangeEvent2 as RangeEvent
import app.dashboard.EventToggleTapAction
import app.wifi.RequestHelpers.Companion.launchInViewScope as launchInLifecycleScope
import com.dralatia.library.view.fragments.HomeFragment

class HomeEventHandler(
  private val fragment: HomeFragment,
  private val caseId: Int,
) : Function1<Any, Unit> {
  public override operator fun invoke(param: Any) {
      when (caseId) {
          0 -> {
            val challenge = param as Challenge
            fragment.launchInLifecycleScope {
                HomeUpdateCoroutine(fragment, challenge).invoke()
            }

          }
          1 -> {
            val tab = param as HomeTab
            fragment.launchInLifecycleScope {
                fragment.sendIntent(EventToggleTapAction(tab))
            }
          }
          2 -> {
              val event = param as RangeEvent
                  fragment.launchInLifecycleScope {
                  HomeStateCoroutine(fragment, event).invoke()
              }
          }
          else -> {
                val dashboardIntent = param as DashboardIntent
                fragment.launchInLifecycleScope {
                   HomeEventCoroutine(fragment,dashboardIntent).invoke()
                }
          }
        }
  }
}
