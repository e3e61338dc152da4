/*
 * Rebuilds the two required string navigation arguments from a Bundle, throwing
 * IllegalArgumentException when a key is absent or holds null, before building the args object.
 */
package event.leaderboard.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventLeaderboardResultFragmentArgs(
    val eventId: String,
    val categoryId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventLeaderboardResultFragmentArgs {
            // Sets this class's loader on the bundle before any value is read, so the bundle
            // unpacks its contents with it.
            bundle.setClassLoader(EventLeaderboardResultFragmentArgs::class.java.classLoader)
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            // categoryId is checked only after eventId has passed, so a bundle lacking both
            // reports eventId.
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return EventLeaderboardResultFragmentArgs(__eventId, __categoryId)
        }
    }
}
