package app.messagecenter

import app.inbox.Message
import app.view.state.ContentState

data class MessagesData(val data: List<Message>) : ContentState {
    /**
     * Prints as "Messages(...)" instead of the generated "MessagesData(...)" form.
     */
    override fun toString(): String = "Messages(data=$data)"
}
