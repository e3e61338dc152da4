package app.messagecenter

/**
 * The message center's state before the inbox has given its messages, and while it has none: the
 * view shows its empty ready state.
 */
object MenuState : MessageCenterEvents
