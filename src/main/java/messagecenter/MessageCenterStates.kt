package messagecenter

/** The message center's states, under the names its screen (MessageCenterFragment) imports. */
typealias MessageCenterEvents = app.messagecenter.MessageCenterEvents
typealias MessagesLoaded = app.messagecenter.MessagesList
