package com.dralatia.library.messagecenter

import app.databinding.MessageCenterBinding
import app.messagecenter.MessagesList
import com.urbanairship.messagecenter.Message

/** The binding's message center view (its root, which the binding also keeps as secondaryCenter). */
val MessageCenterBinding.messageCenterView: MessageCenterView get() = secondaryCenter

/** The inbox's messages that a loaded state carries. */
val MessagesList.message: List<Message> get() = messages
