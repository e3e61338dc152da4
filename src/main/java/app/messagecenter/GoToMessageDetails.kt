package app.messagecenter

import app.inbox.Message
import app.ui.UiEffect

/**
 * Effect emitted by handleMessageTap so the view opens this message's details.
 */
data class GoToMessageDetails(val message : Message) : UiEffect
