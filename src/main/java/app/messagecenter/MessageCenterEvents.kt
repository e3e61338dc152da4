package app.messagecenter

/**
 * The message center's states as its screen tells them apart: the inbox's messages (MessagesList)
 * or the state before they have come (MenuState).
 */
sealed interface MessageCenterEvents : MessageCenterEvent
