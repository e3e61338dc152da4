/*
 * Robolectric tests of the message center, fed through Airship's shared MessageCenter inbox with
 * onMessagesReceived before or while the screens are shown. The first test signs a user up through
 * appServices against a StandInServer, then runs the main screen through onMainScreen. It follows
 * Home's messages icon to the list and then to a message's details. The second hosts
 * main_navigation in the local Host activity, starting at the message center, and feeds the inbox
 * three more times. Both tests wait with idleUntil, which drains the main looper and rechecks a
 * condition.
 */
package com.dralatia.library.messagecenter

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceModule
import com.dralatia.app.App
import com.dralatia.library.R
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonValue
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.ui.view.MessageView
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.data.appServices
import kotlinx.coroutines.runBlocking
import server.StandInServer
import stats.onMainScreen

/**
 * Inbox job, from the program's start: a signed-in user's launch opens Home; its messages icon
 * opens the message center, which lists the inbox's messages (an unread one marked), and a tap
 * opens that message through the main graph's action; the message is read from then on, and Home's
 * icon no longer shows an unread one.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterFragmentTest {

    /** A Hilt activity as the app's are: its component comes from the application's. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * by lazy creates the manager on the first call of generatedComponent, not while the
         * activity is being constructed.
         */
        private val components by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = components.generatedComponent()
    }

    /**
     * Drains the main looper and checks condition up to 200 times, sleeping 10 ms between tries.
     * On timeout it returns without error, leaving the assertion that follows to fail.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun homesMessagesIconListsTheInboxAndOpensATappedMessage() {
        // The server is stopped in finally, so a failing assertion does not leave it running.
        val server = StandInServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val services = appServices(app, server)
            // airshipHelper() is called before MessageCenter.shared() is read; its return value is
            // not used.
            services.airshipHelper()
            runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
            val inbox = MessageCenter.shared().inbox
            // home-m2 has no unread field, while home-m1 sets unread to false. One message is
            // therefore unread, and m2, the later message_sent, is expected first.
            inbox.onMessagesReceived(JsonValue.parseString("""[
                {"message_id":"home-m2","title":"Spring Long Drive starts","message_sent":"2024-03-02 10:00:00"},
                {"message_id":"home-m1","title":"Welcome","message_sent":"2024-03-01 10:00:00","unread":false}]""").optList())

            onMainScreen { host ->
                val nav = host.navController
                // Home's messages icon is the unread one while a message is unread.
                val icon = { host.activity?.findViewById<ImageView>(R.id.messages_button)?.drawable?.let { shadowOf(it).createdFromResId } }
                // The icon is compared by the resource id that Robolectric's drawable shadow
                // records.
                idleUntil { icon() == R.drawable.ic_home_messages_unread }
                assertEquals(R.drawable.ic_home_messages_unread, icon())
                host.requireActivity().findViewById<View>(R.id.messages_button).performClick()
                val list = { host.activity?.findViewById<RecyclerView>(R.id.message_list) }
                // childCount counts laid-out rows, so waiting for 2 also waits for the list's
                // layout.
                idleUntil { (list()?.childCount ?: 0) == 2 }
                assertEquals(R.id.openMessageCenter, nav.currentDestination?.id)
                val rows = (0 until 2).map { list()!!.getChildAt(it) }
                assertEquals(listOf("Spring Long Drive starts", "Welcome"), rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
                // m2 is unread and shows its mark; m1 is read and keeps the mark's space but hides
                // it.
                assertEquals(listOf(View.VISIBLE, View.INVISIBLE), rows.map { it.findViewById<View>(R.id.unread_indicator).visibility })

                rows[0].performClick()
                idleUntil { nav.currentDestination?.id == R.id.openMessageDetails }
                assertEquals(R.id.openMessageDetails, nav.currentDestination?.id)
                val details = { host.childFragmentManager.primaryNavigationFragment as? MessageDetailsFragment }
                // Waits both for the details view and for the inbox to count m2 as read.
                idleUntil { details()?.view != null && inbox.unreadCount == 0 }
                assertEquals("Spring Long Drive starts", (details()!!.requireView() as MessageView).titleView.text.toString())
                assertEquals(0, inbox.unreadCount)

                // Pops back to nav_home without popping Home itself, where the icon should turn to
                // the read one.
                nav.popBackStack(R.id.nav_home, false)
                idleUntil { icon() == R.drawable.ic_home_messages }
                assertEquals(R.drawable.ic_home_messages, icon())
            }
        } finally {
            server.stop()
        }
    }

    /** The list follows the inbox: a message that arrives is added, unread; one the inbox drops leaves; an empty inbox shows the empty view. */
    @Test
    fun theListFollowsTheInboxArrivalsAndRemovals() {
        // Here appServices is not used; the application's component is cast to ServiceModule to
        // reach airshipHelper.
        val app = RuntimeEnvironment.getApplication() as App
        (app.generatedComponent() as ServiceModule).airshipHelper()
        val inbox = MessageCenter.shared().inbox
        // Newest first; the string is reused below with a third message put in front.
        val two = """[{"message_id":"m4","title":"Second","message_sent":"2024-03-02 10:00:00"},
            {"message_id":"m3","title":"First","message_sent":"2024-03-01 10:00:00"}]"""
        inbox.onMessagesReceived(JsonValue.parseString(two).optList())

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val nav = navHost.navController
        // Starting the main graph at openMessageCenter opens the list directly, with no Home in
        // between.
        nav.graph = nav.navInflater.inflate(R.xml.main_navigation).apply { setStartDestination(R.id.openMessageCenter) }
        val list = { activity.findViewById<RecyclerView>(R.id.message_list) }
        // Reads each laid-out row's unread mark, giving an empty list while there is no list or no
        // rows yet.
        val marks = { (0 until (list()?.childCount ?: 0)).map { list().getChildAt(it).findViewById<View>(R.id.unread_indicator).visibility } }
        // Neither m4 nor m3 has an unread field, and both are expected marked.
        idleUntil { marks() == listOf(View.VISIBLE, View.VISIBLE) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), marks())

        // replace puts m5 before the first message. That makes three messages with m5 the newest,
        // expected in the first row.
        inbox.onMessagesReceived(JsonValue.parseString(two.replace("[", """[{"message_id":"m5","title":"Third","message_sent":"2024-03-03 10:00:00"},""")).optList())
        idleUntil { list().childCount == 3 }
        assertEquals("Third", list().getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), marks())

        // A received list holding only m3 leaves m4 and m5 out, and they are expected to leave the
        // list.
        inbox.onMessagesReceived(JsonValue.parseString("""[{"message_id":"m3","title":"First"}]""").optList())
        idleUntil { list().childCount == 1 }
        assertEquals("First", list().getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        // isShown also checks the parents' visibility, so the empty image must be really visible
        // and the list really hidden.
        inbox.onMessagesReceived(JsonList.EMPTY_LIST)
        val empty = { activity.findViewById<View>(R.id.empty_inbox_image)?.isShown == true }
        idleUntil(empty)
        assertEquals(listOf(true, false), listOf(empty(), list().isShown))
    }
}
