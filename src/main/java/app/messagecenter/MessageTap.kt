package app.messagecenter

import app.inbox.Message
import app.ui.Callback

/**
 * Callback sent when a message is tapped; handleMessageTap turns it into GoToMessageDetails.
 */
data class MessageTap(val message : Message) : Callback
