package app.eventdetail

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionEventDetailsFragmentToEventParticipantListFragment(
  val eventId: String
) : NavDirections {
  override fun getActionId(): Int = R.id.action_eventDetails_to_participantList

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The "eventId" key names the argument; renaming it breaks readers expecting that key.
    result.putString("eventId", this.eventId)
    return result
  }
}
