/*
 * Sends SetAppSentiment(false) to HomeFragment when invoked; HomeSuspendActionThree sends the true
 * counterpart.
 */
package app.dialog

import app.dashboard.SetAppSentiment
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionFour(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() { fragment.sendIntent(SetAppSentiment(false)) }
}
