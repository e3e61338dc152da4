package app.clubs.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dralatia.library.view.activities.LauncherActivity

class LauncherResumeCoroutine(val activity: LauncherActivity) {
    // Runs the launcher start work while the activity is resumed.
    suspend fun run() {
        // The block is cancelled on pause and restarted on each resume. run suspends until the
        // activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { LauncherStartCoroutine(activity)(this) }
    }
}
