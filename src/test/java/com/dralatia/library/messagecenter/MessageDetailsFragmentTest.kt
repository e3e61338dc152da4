package com.dralatia.library.messagecenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.airship.AirshipHelper
import com.urbanairship.json.JsonValue
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.ui.view.MessageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Opening a message from the message center shows it and marks it read. */
@RunWith(RobolectricTestRunner::class)
class MessageDetailsFragmentTest {

    @Test
    fun openingAMessageShowsItAndMarksItRead() {
        AirshipHelper(RuntimeEnvironment.getApplication())
        val inbox = MessageCenter.shared().inbox
        inbox.onMessagesReceived(JsonValue.parseString("""[{"message_id":"m1","title":"Welcome"}]""").optList())
        assertEquals(1, inbox.unreadCount)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MessageDetailsFragment().apply {
            // The bundle the message center's navigation action carries.
            arguments = Bundle().apply { putString("message_id", "m1"); putString("title", "Welcome") }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Welcome", (fragment.requireView() as MessageView).titleView.text.toString())
        assertEquals(0, inbox.unreadCount)
    }
}
