package app.dialog

import app.score.Challenge
import app.dashboard.DashboardIntent
import app.dashboard.HomeTab
import app.events.RangeEvent
import app.extensions.launchInLifecycleScope
import com.dralatia.library.view.fragments.HomeFragment

class HomeEventHandler(
  private val fragment: HomeFragment,
  private val caseId: Int,
) : Function1<Any, Unit> {
  public override operator fun invoke(param: Any) {
      // Each caseId fixes the type of param; a wrong type throws ClassCastException.
      when (caseId) {
          0 -> {
            val challenge = param as Challenge
            fragment.launchInLifecycleScope {
                homeUpdateCoroutine(fragment, challenge)
            }

          }
          1 -> {
            val tab = param as HomeTab
            fragment.launchInLifecycleScope {
                homeFragmentRequestCoroutine(fragment, tab)
            }
          }
          2 -> {
              val event = param as RangeEvent
                  fragment.launchInLifecycleScope {
                  homeStateCoroutine(fragment, event)
              }
          }
          else -> {
                val dashboardIntent = param as DashboardIntent
                fragment.launchInLifecycleScope {
                   homeEventCoroutine(fragment,dashboardIntent)
                }
          }
        }
  }
}
