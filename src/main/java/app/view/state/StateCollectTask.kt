package app.view.state

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.view.state.ScoreTypeStateCollector.collectState
import kotlinx.coroutines.launch

/**
 * Posted by StatefulFrameLayout once it is attached: collects the layout's states on its view
 * tree's lifecycle (TaskRunnable's case 7, taken in place).
 */
class StateCollectTask(private val layout: StatefulFrameLayout) : Runnable {
    override fun run() {
        layout.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { layout.collectState() }
    }
}
