/*
 * Describes a navigation from the home screen to event details that carries one event id. The
 * navigation library reads actionId and arguments, while equality and hashing use only eventId.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralatia.library.R

public class HomeToEventDetailsAction public constructor(
        public val eventId: String
) : NavDirections {
    public override val actionId: Int get() = R.id.action_homeFragment_to_eventDetailsFragment

    /**
     * Each read builds a new Bundle that holds the id under the key "eventId".
     */
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeToEventDetailsAction) return false
        if (this.eventId != other.eventId) return false

        return true
    }

    public override fun hashCode(): Int = this.eventId.hashCode()

    public override fun toString(): String = "ActionHomeFragmentToEventDetailsFragment(eventId=${this.eventId})"
}
