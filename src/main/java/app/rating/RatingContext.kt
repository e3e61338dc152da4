package app.rating

import android.app.Application
import android.content.SharedPreferences
import app.feedback.ReviewState
import app.wifi.putValue
import java.time.Clock

/**
 * The review prompt's stored settings and answers (DashboardViewModel's rules read them): the
 * preferences, the last answer, and the time of the last range session.
 */
class ReviewBindings(val application: Application, val prefs: SharedPreferences) {

    /** The last answer; an unknown stored ordinal reads as no answer. */
    val lastReviewState: ReviewState
        get() = ReviewState.entries.getOrElse(prefs.getInt("last_review_state", 0)) { ReviewState.NONE }

    var lastRangeSession: Long
        get() = prefs.getLong("last_range_session", 0L)
        set(value) = prefs.putValue("last_range_session", value)
}

/** The review prompt's settings and the clock its dates are written in. */
class RatingContext(val bindings: ReviewBindings, val clock: Clock)
