/*
 * Reads the manage-registration screen's required event id out of a navigation Bundle, and fails
 * when it is absent.
 */
package manageevent

import android.os.Bundle
import androidx.navigation.NavArgs

/** The manage-registration screen's navigation argument: the event. */
data class ManageEventRegistrationFragmentArgs(val eventId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageEventRegistrationFragmentArgs {
            bundle.setClassLoader(ManageEventRegistrationFragmentArgs::class.java.classLoader)
            // A missing key fails here with IllegalArgumentException, while a key present with a
            // null value fails at requireNotNull below.
            require(bundle.containsKey("eventId")) { "Required argument \"eventId\" is missing and does not have an android:defaultValue" }
            val eventId = requireNotNull(bundle.getString("eventId")) { "Argument \"eventId\" is marked as non-null but was passed a null value." }
            return ManageEventRegistrationFragmentArgs(eventId)
        }
    }
}
