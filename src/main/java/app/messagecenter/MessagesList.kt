/*
 * A message center event carrying messages, which prints as Messages(messages=...).
 */
package app.messagecenter

import com.urbanairship.messagecenter.Message

data class MessagesList(val messages : List<Message>) : MessageCenterEvents {
    override fun toString(): String = "Messages(messages=$messages)"
}
