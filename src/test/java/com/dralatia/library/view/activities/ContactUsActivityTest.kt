package com.dralatia.library.view.activities

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.data.appServices
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.amplitude.api.Amplitude
import com.dralatia.library.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/**
 * Contact support with a ticket: the contact page (opened as Home's contact action opens it, by its
 * class name) lists the back end's support topics; a filled form with a topic is sent to the back
 * end (and tracked as sent), and the page thanks the user and closes.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val services = appServices(app, server)

    @After
    fun stop() = server.stop()

    private fun ContactUsActivity.type(id: Int, text: String) = findViewById<TextInputEditText>(id).setText(text)
    private fun ContactUsActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    private fun onContactPage(block: (ActivityScenario<ContactUsActivity>, ContactUsActivity) -> Unit) {
        // The user must exist before launch because the test expects the page to prefill that
        // user's e-mail; getOrThrow makes a failed sign-up fail here rather than later.
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        ActivityScenario.launch(ContactUsActivity::class.java).use { scenario ->
            lateinit var page: ContactUsActivity
            scenario.onActivity { page = it }
            // The topics arrive after launch, so the block waits until the adapter holds at least
            // one item; otherwise it could run against an empty list.
            waitFor { page.findViewById<ListView>(R.id.topic_list).adapter?.takeIf { it.count > 0 } }
            block(scenario, page)
        }
    }

    @Test
    fun aFilledFormWithATopicReachesTheBackEnd() = onContactPage { scenario, page ->
        val topics = page.findViewById<ListView>(R.id.topic_list)
        assertEquals(listOf("Account", "Ranges and bays", "Other"), (0 until topics.adapter.count).map { topics.adapter.getItem(it) })
        // The signed-in user's e-mail is filled in.
        assertEquals("ann@example.com", page.findViewById<TextInputEditText>(R.id.input_email).text.toString())

        page.type(R.id.input_name, "Ann")
        page.type(R.id.input_message, "My bay's screen stays dark.")
        // The pick is list position 1, yet the ticket's topic is checked as 2, so the sent topic
        // value is not the raw list position.
        topics.performItemClick(null, 1, 1L)
        assertEquals("Ranges and bays", page.findViewById<TextView>(R.id.topic_text).text.toString())
        page.findViewById<View>(R.id.contact_submit_button).performClick()

        val thanks = waitFor { page.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
        assertEquals(app.getString(R.string.contact_sent_message), thanks.findViewById<TextView>(R.id.message).text.toString())
        assertEquals(1, Amplitude.getInstance().unsentEvents.count { it.first == "Submit Service Ticket" })
        // single() fails unless exactly one ticket reached the server.
        val ticket = server.serviceTickets.single()
        // The topic is read as any Number and converted to Int, so the check holds whichever
        // numeric type the server stored.
        assertEquals(listOf("Ann", "ann@example.com", "My bay's screen stays dark.", 2),
            listOf(ticket["name"], ticket["email"], ticket["description"], (ticket["topic"] as Number).toInt()))

        thanks.findViewById<View>(R.id.blue_button).performClick()
        // waitFor gets null while the page is not yet finishing, so this waits until the dialog's
        // button has closed the page.
        waitFor { page.isFinishing.takeIf { it } }
        assertTrue(page.isFinishing)
    }

    /** The form's checks show the page's own messages, one field at a time, and nothing is sent. */
    @Test
    fun incompleteFormsShowTheirMessagesAndSendNothing() = onContactPage { _, page ->
        val submit = page.findViewById<View>(R.id.contact_submit_button)
        // The prefilled e-mail is emptied, leaving every field blank; only the name's message is
        // expected, which matches reporting one field at a time.
        page.type(R.id.input_email, "")
        submit.performClick()
        assertEquals(app.getString(R.string.contact_name_empty), page.error(R.id.input_name_layout))

        page.type(R.id.input_name, "Ann")
        // "ann@" has no domain, so with the name now valid the e-mail check is the one that fails.
        page.type(R.id.input_email, "ann@")
        submit.performClick()
        assertEquals(app.getString(R.string.contact_email_invalid), page.error(R.id.input_email_layout))

        page.type(R.id.input_email, "ann@example.com")
        page.type(R.id.input_message, "Too short")
        submit.performClick()
        assertEquals(app.getString(R.string.contact_message_short), page.error(R.id.input_message_layout))

        // A full form without a topic marks the topic row.
        page.type(R.id.input_message, "My bay's screen stays dark.")
        submit.performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.topic_divider).visibility)
        // A wait that never succeeds gives any request started by the click time to reach the
        // server before the check that no ticket arrived.
        waitFor { null }
        assertTrue(server.serviceTickets.isEmpty())
    }
}
