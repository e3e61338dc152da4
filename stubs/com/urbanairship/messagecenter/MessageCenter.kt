// Stand-in for Urban Airship's com.urbanairship.messagecenter.MessageCenter: holds the inbox and
// opens the message center screens through the SDK's VIEW_RICH_PUSH_INBOX / VIEW_RICH_PUSH_MESSAGE
// intents, which the app handles itself, or the stand-in's own screens when it does not.
package com.urbanairship.messagecenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.ui.MessageActivity
import com.urbanairship.messagecenter.ui.MessageCenterActivity

class MessageCenter private constructor(private val context: Context) {

    val inbox = Inbox(context)

    /** Opens the message center, or one message of it when [messageId] is given. */
    @JvmOverloads
    fun showMessageCenter(messageId: String? = null) {
        val action = if (messageId == null) VIEW_MESSAGE_CENTER_INTENT_ACTION else VIEW_MESSAGE_INTENT_ACTION
        val intent = Intent(action)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (messageId != null) intent.data = Uri.fromParts(MESSAGE_DATA_SCHEME, messageId, null)
        if (intent.resolveActivity(context.packageManager) == null) {
            intent.setClass(context, if (messageId == null) MessageCenterActivity::class.java else MessageActivity::class.java)
        }
        context.startActivity(intent)
    }

    companion object {
        const val VIEW_MESSAGE_CENTER_INTENT_ACTION = "com.urbanairship.VIEW_RICH_PUSH_INBOX"
        const val VIEW_MESSAGE_INTENT_ACTION = "com.urbanairship.VIEW_RICH_PUSH_MESSAGE"
        const val MESSAGE_DATA_SCHEME = "message"

        private var instance: MessageCenter? = null

        /** The message center of the app that took off. */
        @JvmStatic
        fun shared(): MessageCenter = synchronized(this) {
            instance ?: MessageCenter(UAirship.getApplicationContext()).also { instance = it }
        }

        /** The message id of a `message:` uri or of an intent that carries one. */
        @JvmStatic
        fun parseMessageId(intent: Intent?): String? {
            val data = intent?.data ?: return null
            return if (data.scheme.equals(MESSAGE_DATA_SCHEME, ignoreCase = true)) data.schemeSpecificPart else null
        }
    }
}
