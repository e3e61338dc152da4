/*
 * Feeds the Airship inbox directly through onMessagesReceived and watches MessageCenterViewModel
 * react. An empty inbox gives MenuState, two messages give a MessagesList, and a MessageTap emits
 * GoToMessageDetails. Marking a message read lowers AirshipHelper's unread count. The main looper
 * is idled after each step, so the view model's collectors have run before state or counts are
 * read.
 */
package app.messagecenter

import android.os.Looper
import androidx.lifecycle.viewModelScope
import org.robolectric.RuntimeEnvironment
import app.airship.AirshipHelper
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonValue
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inbox: the message center lists the inbox's messages, a tap opens one, Home counts the unread. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterViewModelTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun listsMessagesOpensTheTappedOneAndCountsUnread() {
        val airship = AirshipHelper(RuntimeEnvironment.getApplication())
        val inbox = MessageCenter.shared().inbox
        // MessageCenter.shared() is a process-wide instance, so the inbox is emptied first and the
        // starting state does not depend on earlier messages.
        inbox.onMessagesReceived(JsonList.EMPTY_LIST)
        val viewModel = MessageCenterViewModel(airship)
        val effects = mutableListOf<GoToMessageDetails>()
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        idle()
        assertEquals(MenuState, viewModel.state.value)

        inbox.onMessagesReceived(JsonValue.parseString(
            """[{"message_id":"a","title":"Old","message_sent":"2024-01-01 10:00:00"},
                {"message_id":"b","title":"New","message_sent":"2024-02-01 10:00:00"}]"""
        ).optList())
        idle()
        val shown = (viewModel.state.value as MessagesList).messages
        // The list is ordered with the most recently sent message first, which puts message b
        // ahead of message a.
        assertEquals(listOf("New", "Old"), shown.map { it.title })
        assertEquals(2, runBlocking { airship.unreadMessageCount.first() })

        viewModel.onAction(MessageTap(shown[1]))
        idle()
        assertEquals("a", effects.single().message.messageId)

        // shown[1] is message a, the same one tapped above. Marking it read leaves only b unread,
        // so the count drops from 2 to 1.
        shown[1].markRead()
        idle()
        assertEquals(1, runBlocking { airship.unreadMessageCount.first() })
    }
}
