/*
 * Hosts PrivateEventTermsAndConditionsFragment alone in a NavHostFragment on a plain
 * AppCompatActivity. The two-route graph starts at "join", an empty Fragment, so the terms have a
 * screen to return to. The test navigates to "terms" and idles the main looper so the Compose
 * content is built. It reads texts through the semantics tree gathered by nodes and all, fires the
 * first clickable node and checks that the back stack is on "join" again.
 */
package com.dralatia.library.event.termsandconditions

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Join an event, its terms step: the private event's terms show, and Close goes back to the screen that opened them. */
@RunWith(RobolectricTestRunner::class)
class PrivateEventTermsAndConditionsFragmentTest {
    @Test
    fun termsShowAndCloseGoesBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so navController on the next line can be
        // read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = "join") {
            fragment<Fragment>("join")
            fragment<PrivateEventTermsAndConditionsFragment>("terms")
        }
        nav.navigate("terms")
        // Idling runs the pending navigation and composition before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = host.requireView()
        // A node's Text is a list; joinToString makes one string of it, so a node holding a single
        // text compares equal to the resource string.
        val texts = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertTrue(activity.getString(R.string.private_event_terms_title) in texts)
        assertTrue(activity.getString(R.string.private_event_terms_text) in texts)

        // The first node in tree order with an OnClick action is taken as Close.
        val close = nodes(root).first { it.config.contains(SemanticsActions.OnClick) }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("join", nav.currentDestination!!.route)
    }

    /**
     * Recurses through the view hierarchy until it reaches a Compose root, then walks its unmerged
     * semantics tree; any other leaf view contributes nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: each node comes before its children, so "first" above means the topmost match.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
