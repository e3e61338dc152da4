package app.airship

import android.app.Application
import android.content.Context
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The app's side of Airship: takes off the SDK once for the application, and serves the message
 * center's inbox as flows that follow every change of its messages and their read state.
 */
@Singleton
class AirshipHelper @Inject constructor(context: Context) {

    init {
        UAirship.takeOff(context.applicationContext as Application)
    }

    /** The inbox's messages, newest first: the current list at once, then each update. */
    val eventState: Flow<List<Message>> = callbackFlow {
        val inbox = MessageCenter.shared().inbox
        val listener = InboxListener { trySend(inbox.messages) }
        inbox.addListener(listener)
        trySend(inbox.messages)
        awaitClose { inbox.removeListener(listener) }
    }

    /** How many of the inbox's messages are unread. */
    val unreadMessageCount: Flow<Int> = eventState
        .map { messages -> messages.count { !it.isRead } }
        .distinctUntilChanged()

    /** The locale Airship tags the channel with: the language the user picked. */
    fun setLocale(locale: java.util.Locale) = UAirship.shared().setLocaleOverride(locale)
}
