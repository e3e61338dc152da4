/*
 * Reads the event to join out of a navigation bundle; fromBundle throws IllegalArgumentException
 * if eventId is missing or null.
 */
package app.eventjoin

import android.os.Bundle
import androidx.navigation.NavArgs

/** The join screen's navigation argument: the event to join. */
data class JoinEventFragmentArgs(val eventId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JoinEventFragmentArgs {
            // Sets this class's loader on the bundle before any value is read, so unparcelling
            // uses the app's classes.
            bundle.setClassLoader(JoinEventFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("eventId")) { "Required argument \"eventId\" is missing and does not have an android:defaultValue" }
            val eventId = requireNotNull(bundle.getString("eventId")) { "Argument \"eventId\" is marked as non-null but was passed a null value." }
            return JoinEventFragmentArgs(eventId)
        }
    }
}
