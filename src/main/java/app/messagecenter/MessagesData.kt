/*
 * Content state that wraps a list of messages and overrides toString.
 */
package app.messagecenter

import com.urbanairship.messagecenter.Message
import app.view.state.ClubSpec as ContentState

data class MessagesData(val data: List<Message>) : ContentState {
    /**
     * Prints as Messages(data=...) rather than the class name.
     */
    override fun toString(): String = "Messages(data=$data)"
}
