package app.clubs.ui

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.dralatia.library.view.activities.WiFiConnectorActivity

/**
 * Hilt's injection step of an activity, run once its context is available: ActivityInjector's
 * case 26 (WiFiConnectorActivity), taken in place. The activity injects no members, so the step
 * only checks that the activity component is its own.
 */
class ActivityInitListener(private val activity: Any, private val kind: Int) : OnContextAvailableListener {
    private var injected = false

    override fun onContextAvailable(context: Context) {
        if (injected) return
        injected = true
        (activity as WiFiConnectorActivity).generatedComponent() as Gd.C1_2
    }
}
