package app.messagecenter

/**
 * The message center's state before the inbox has given its messages: the view shows its empty
 * ready state.
 */
object MenuState : MessageCenterEvents
