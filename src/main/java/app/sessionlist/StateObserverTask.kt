package app.sessionlist

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Posted by SessionListView once it is attached: observes the view's messages on its view tree's
 * lifecycle (the R8-merged PostedRunnable's case 17, taken in place).
 */
class StateObserverTask(private val view: SessionListView) : Runnable {
    override fun run() {
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { view.observeState() }
    }
}
