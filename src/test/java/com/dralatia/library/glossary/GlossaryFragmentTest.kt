/*
 * Robolectric tests that open GlossaryFragment through a two-destination navigation graph built in
 * code and check which terms its list adapter holds for each value of the hasLaunchMonitorStats
 * argument. openGlossary sets the graph on the host from hostNavigation, navigates to the glossary
 * with the flag, runs idle and returns the RecyclerView. terms reads the adapter's current list,
 * and host walks the context chain to the Activity for the title check.
 */
package com.dralatia.library.glossary

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R
import com.dralatia.library.glossary.GlossaryRowItem.APEX
import com.dralatia.library.glossary.GlossaryRowItem.BALL_SPEED
import com.dralatia.library.glossary.GlossaryRowItem.CLUB_SPEED
import com.dralatia.library.glossary.GlossaryRowItem.CURVE
import com.dralatia.library.glossary.GlossaryRowItem.FLAT_CARRY
import com.dralatia.library.glossary.GlossaryRowItem.HANG_TIME
import com.dralatia.library.glossary.GlossaryRowItem.LANDING_ANGLE
import com.dralatia.library.glossary.GlossaryRowItem.LAUNCH_ANGLE
import com.dralatia.library.glossary.GlossaryRowItem.OFFLINE
import com.dralatia.library.glossary.GlossaryRowItem.SMASH_FACTOR
import com.dralatia.library.glossary.GlossaryRowItem.SPIN_RATE
import com.dralatia.library.glossary.GlossaryRowItem.TOTAL_DISTANCE
import glossary.GlossaryAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.hostNavigation
import stats.idle

/** Looking up a stats term: the glossary, built by the app's DI, lists the shot terms with their explanations. */
@RunWith(RobolectricTestRunner::class)
class GlossaryFragmentTest {
    /**
     * The graph starts at a plain "details" destination. That way the glossary is pushed by
     * navigate and gets the flag in its arguments bundle, and the list is looked up only after
     * idle().
     */
    private fun openGlossary(hasLaunchMonitorStats: Boolean): RecyclerView {
        val (_, host) = hostNavigation()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = "details") {
            fragment<Fragment>("details")
            fragment<GlossaryFragment>("glossary")
        }
        // findNode looks the destination up by its route to get its id; the !! makes a missing
        // route fail the test at once.
        nav.navigate(nav.graph.findNode("glossary")!!.id, bundleOf("hasLaunchMonitorStats" to hasLaunchMonitorStats))
        idle()
        return host.requireView().findViewById(R.id.recycler_list)
    }

    /**
     * The checks compare the enum entries the adapter holds, not the rows on screen, so terms past
     * the visible ones are covered too.
     */
    private fun terms(list: RecyclerView) = (list.adapter as GlossaryAdapter).currentList

    @Test
    fun theGlossaryListsEachTermWithItsExplanation() {
        val list = openGlossary(hasLaunchMonitorStats = true)
        val activity = list.context

        // The title is read from the Activity that host finds, not from the fragment.
        assertEquals(activity.getString(R.string.glossary), (host(list)).title)
        // assertEquals on lists also checks order, so this fixes the order of all twelve terms.
        assertEquals(
            listOf(FLAT_CARRY, TOTAL_DISTANCE, BALL_SPEED, CLUB_SPEED, SMASH_FACTOR, SPIN_RATE, LAUNCH_ANGLE, APEX, LANDING_ANGLE, HANG_TIME, CURVE, OFFLINE),
            terms(list)
        )
        // getChildAt(0) is the first laid-out row, which at scroll position zero is the first
        // term's, FLAT_CARRY.
        val firstRow = list.getChildAt(0)
        assertEquals(activity.getString(R.string.flat_carry_title), firstRow.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.measures_how_far_the_shot_traveled), firstRow.findViewById<TextView>(R.id.desc).text.toString())
    }

    @Test
    fun withoutLaunchMonitorStatsItsTermsAreLeftOut() {
        val list = openGlossary(hasLaunchMonitorStats = false)
        // With the flag false, CLUB_SPEED, SMASH_FACTOR and SPIN_RATE are dropped: nine of the
        // twelve stay, in the same order as above.
        assertEquals(
            listOf(FLAT_CARRY, TOTAL_DISTANCE, BALL_SPEED, LAUNCH_ANGLE, APEX, LANDING_ANGLE, HANG_TIME, CURVE, OFFLINE),
            terms(list)
        )
    }

    /**
     * generateSequence starts at the list's context and follows baseContext while each element is
     * a ContextWrapper. It ends at the first non-wrapper, and first() throws if no Activity turned
     * up on the way.
     */
    private fun host(list: RecyclerView) = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
        .filterIsInstance<android.app.Activity>().first()
}
