/*
 * Rebuilds the event details screen's arguments from a navigation Bundle, requiring eventId; a
 * missing key or a stored null raises IllegalArgumentException.
 */
package app.eventdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailsFragmentArgs(
  val eventId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDetailsFragmentArgs {
      // Sets the class loader before any read so the Bundle can unmarshal its contents.
      bundle.setClassLoader(EventDetailsFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        // A present key holding null still fails, because eventId is non-null.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventDetailsFragmentArgs(__eventId)
    }
  }
}
