package com.dralatia.library.view.activities

import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.signInWithPolicyAccepted
import app.data.waitFor
import app.ui5.RangeDetailHelper
import com.dralatia.library.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A range's details page (RangeDetailActivity, its view model HomeRangeViewModel2 from the app's DI),
 * against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class RangeDetailActivityTest {
    @get:Rule val backEnd = StandInApp()
    private val app = backEnd.app
    private val users = backEnd.services.userRepository()

    /**
     * Asks the server rather than any local cache for the home range's id; getOrThrow fails the
     * test if the request fails, and the tests below read -1 as "no home range".
     */
    private fun homeRangeOnTheBackEnd() = runBlocking { users.getFavoriteRangeFromServer().getOrThrow() }

    private fun text(activity: RangeDetailActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Play now finds Ann at Springfield Driving Range; Home's range details open its page, where she
     * makes it her home range and then removes it again.
     */
    @Test
    fun homeOpensTheNearbyRangesDetailsWhereItBecomesAndStopsBeingMyHomeRange() {
        // Signs Ann in, opens Home at Springfield's position and clicks its range details, giving
        // back the intent Home used.
        val details = springfieldDetailsFromHome(backEnd)
        assertEquals("r-101", details.getStringExtra("range"))

        ActivityScenario.launch<RangeDetailActivity>(details).use { scenario ->
            lateinit var page: RangeDetailActivity
            scenario.onActivity { page = it }
            val button = page.findViewById<Button>(R.id.home_range_button)
            // The name is filled in asynchronously once the range has loaded, so a click before
            // that could act on a page with no range.
            waitFor { text(page, R.id.range_name).takeIf { it.isNotEmpty() } }
            assertEquals("Springfield Driving Range", text(page, R.id.range_name))
            assertTrue(text(page, R.id.range_distance).endsWith("away"))
            // The route to the range (the directions service, which the stand-in serves) came without an error.
            assertEquals(View.GONE, page.findViewById<View>(R.id.range_message).visibility)
            assertEquals(page.getString(R.string.range_detail_set_home), button.text.toString())

            button.performClick()
            // The label changes only once the back end has answered, so the server check after it
            // sees the stored value.
            waitFor { button.text.toString().takeIf { it == page.getString(R.string.range_detail_remove_home) } }
            assertEquals(101, homeRangeOnTheBackEnd())

            button.performClick()
            waitFor { button.text.toString().takeIf { it == page.getString(R.string.range_detail_set_home) } }
            // A second click on the same button clears the home range, which the server then
            // reports as -1.
            assertEquals(-1, homeRangeOnTheBackEnd())
        }
    }

    /** Another range is Ann's home range: it is replaced only once she confirms. */
    @Test
    fun anotherHomeRangeIsReplacedOnlyAfterConfirmation() {
        signInWithPolicyAccepted(app, backEnd.server)
        // Harbour Range (102) is stored as home before the page opens, so the click below raises
        // the replace dialog instead of saving at once.
        runBlocking { users.setFavoriteRange(102, "Harbour Range").getOrThrow() }
        val intent = RangeDetailHelper.createRangeDetailIntent(app, "r-101", LatLng(39.79, -89.65))
        ActivityScenario.launch<RangeDetailActivity>(intent).use { scenario ->
            lateinit var page: RangeDetailActivity
            scenario.onActivity { page = it }
            waitFor { text(page, R.id.range_name).takeIf { it.isNotEmpty() } }
            page.findViewById<Button>(R.id.home_range_button).performClick()
            // The latest Robolectric dialog is cast to AlertDialog; waitFor keeps polling while it
            // is null.
            val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }!!
            assertEquals(page.getString(R.string.range_detail_replace_home, "Harbour Range", "Springfield Driving Range"),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The dialog alone changes nothing: the server still holds 102 until the positive
            // button is clicked.
            assertEquals(102, homeRangeOnTheBackEnd())

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val button = page.findViewById<Button>(R.id.home_range_button)
            waitFor { button.text.toString().takeIf { it == page.getString(R.string.range_detail_remove_home) } }
            assertEquals(101, homeRangeOnTheBackEnd())
        }
    }

    /** The directions open Google Maps at the range; without Maps the page says that it is missing. */
    @Test
    fun directionsOpenInMapsOrSayItIsMissing() {
        signInWithPolicyAccepted(app, backEnd.server)
        val intent = RangeDetailHelper.createRangeDetailIntent(app, "r-101", LatLng(39.79, -89.65))
        ActivityScenario.launch<RangeDetailActivity>(intent).use { scenario ->
            lateinit var page: RangeDetailActivity
            scenario.onActivity { page = it }
            waitFor { text(page, R.id.range_name).takeIf { it.isNotEmpty() } }
            val directions = page.findViewById<View>(R.id.directions_button)
            directions.performClick()
            val noMaps = page.getString(R.string.range_detail_no_maps)
            assertEquals(noMaps, waitFor { text(page, R.id.range_message).takeIf { it == noMaps } })

            // Installing the package in Robolectric's package manager is what makes the second
            // click able to hand off to Maps.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
            directions.performClick()
            // Robolectric records started activities instead of running them; the next one is the
            // Maps intent.
            val maps = waitFor { shadowOf(app).nextStartedActivity }!!
            assertEquals("com.google.android.apps.maps", maps.`package`)
            assertEquals("geo:0,0?q=39.78,-89.65", maps.dataString)
        }
    }
}
