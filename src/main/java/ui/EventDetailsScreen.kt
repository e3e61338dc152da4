package ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.event3.EventStatus
import com.dralatia.library.R

/** The title of an event's leaderboard by the event's status: results once it has ended. */
fun EventStatus.titleRes(): Int = if (this == EventStatus.ENDED) R.string.event_results_title else R.string.event_leaderboard_title

/**
 * Hands [requestKey] a confirmation, as the app's confirm dialog does with its first button, to
 * this screen's own listener for it (observeConfirmDialog).
 */
fun Fragment.sendResult(requestKey: String) {
    childFragmentManager.setFragmentResult(requestKey, bundleOf("argResult" to 1))
}
