/*
 * An action carrying a Message, which MessageCenterViewModel turns into a details effect.
 */
package app.messagecenter

import com.urbanairship.messagecenter.Message
import app.mvi.Callback

data class MessageTap(val message : Message) : Callback
