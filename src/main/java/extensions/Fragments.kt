package extensions

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import app.clubs.ui.ValueListener
import app.map.MarkerOption

/** Hands the loading overlay's state to the hosting activity (OnboardingActivity, MainNavigationActivity). */
fun Fragment.applyErrorState(option: MarkerOption) {
    (activity as? ValueListener)?.onSelected(option)
}

/**
 * The onboarding is done: its activity finishes and the main navigation starts. Nothing happens
 * once the fragment is detached.
 */
fun Fragment.finishToMainNavigation() {
    activity?.let { containerActivity ->
        containerActivity.finish()
        startActivity(
            Intent().setClassName(containerActivity, "com.dralatia.library.view.activities.MainNavigationActivity")
                .putExtras(bundleOf("arg_play_now" to false)),
        )
    }
}

/** Adds each of the observers (LifecycleObservers) to the lifecycle. */
fun Lifecycle.addObservers(observers: List<*>) {
    for (observer in observers) addObserver(observer as LifecycleObserver)
}

/** Removes each of the observers from the lifecycle. */
fun Lifecycle.removeObservers(observers: List<*>) {
    for (observer in observers) removeObserver(observer as LifecycleObserver)
}
