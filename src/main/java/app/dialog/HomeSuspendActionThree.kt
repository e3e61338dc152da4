/*
 * Sends SetAppSentiment(true) to HomeFragment when invoked; HomeSuspendActionFour sends the false
 * counterpart.
 */
package app.dialog

import app.dashboard.SetAppSentiment
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionThree(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() { fragment.sendIntent(SetAppSentiment(true)) }
}
