/*
 * Navigation directions from the event details screen to the participant list, passing the event
 * id under the Bundle key "eventId".
 */
package app.eventdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralatia.library.R

data class ActionEventDetailsFragmentToEventParticipantListFragment(
  val eventId: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_eventDetails_to_participantList

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    return result
  }
}
