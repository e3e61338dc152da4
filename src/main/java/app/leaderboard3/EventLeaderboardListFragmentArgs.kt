/*
 * Rebuilds the leaderboard list screen's navigation arguments from a Bundle. Both the event id and
 * the title are required.
 */
package app.leaderboard3

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventLeaderboardListFragmentArgs(
    val eventId: String,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventLeaderboardListFragmentArgs {
            // The class loader is set before any read so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = EventLeaderboardListFragmentArgs::class.java.classLoader
            val eventId: String?
            if (bundle.containsKey("eventId")) {
                eventId = bundle.getString("eventId")
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }

            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            // Both strings are known to be non-null at this point. Empty strings are still
            // accepted unchanged.
            return EventLeaderboardListFragmentArgs(eventId, title)
        }
    }
}
