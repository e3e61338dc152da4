/*
 * Rebuilds the joined screen's argument from a navigation bundle; fromBundle fails with
 * IllegalArgumentException when eventId is absent or null instead of using a default.
 */
package app.eventjoin

import android.os.Bundle
import androidx.navigation.NavArgs

/** The joined screen's navigation argument: the event just joined. */
data class EventJoinedFragmentArgs(val eventId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventJoinedFragmentArgs {
            bundle.setClassLoader(EventJoinedFragmentArgs::class.java.classLoader)
            // The key is checked before it is read, so a missing key and a key holding null give
            // different messages.
            require(bundle.containsKey("eventId")) { "Required argument \"eventId\" is missing and does not have an android:defaultValue" }
            val eventId = requireNotNull(bundle.getString("eventId")) { "Argument \"eventId\" is marked as non-null but was passed a null value." }
            return EventJoinedFragmentArgs(eventId)
        }
    }
}
