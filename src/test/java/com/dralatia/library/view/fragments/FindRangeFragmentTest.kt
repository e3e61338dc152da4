package com.dralatia.library.view.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.locationOnAt
import app.map.leaderboard.RangeListState
import com.google.android.gms.maps.model.LatLng
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.view.activities.CountrySelectorActivity
import com.dralatia.library.view.activities.RangeDetailActivity
import com.dralatia.library.view.fragments.profile.ProfileFragment
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.page
import androidx.navigation.fragment.NavHostFragment

/**
 * Find a home range, from the program's start: with none stored, edit profile's home-range row opens
 * the ranges on a map and in a list by country; a range tapped in the list opens its details, where
 * it becomes the home range on the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class FindRangeFragmentTest {
    @get:Rule val backEnd = StandInApp()

    @Test
    fun aRangePickedFromTheListBecomesMyHomeRange() {
        backEnd.signUp()
        val details = onMainScreen { host ->
            host.navController.navigate(R.id.nav_settings)
            host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.edit_profile_row).performClick()
            pickHarbourRange(host.findRange())
        }
        assertEquals("r-102", details.getStringExtra("range"))

        ActivityScenario.launch<RangeDetailActivity>(details).use { scenario ->
            lateinit var page: RangeDetailActivity
            scenario.onActivity { page = it }
            waitFor { page.findViewById<TextView>(R.id.range_name).text.takeIf { it.isNotEmpty() } }
            page.findViewById<Button>(R.id.home_range_button).performClick()
            val users = backEnd.services.userRepository()
            assertEquals(102, waitFor { runBlocking { users.getFavoriteRangeFromServer().getOrThrow() }.takeIf { it == 102 } })
        }
    }

    /**
     * Browse by country: the find-range page's country row opens the country list; the country
     * chosen there leaves only its ranges in the list, and a range picked there opens its details.
     */
    @Test
    fun aChosenCountryListsOnlyItsRanges() {
        backEnd.signUp()
        val details = onMainScreen { host ->
            val page = host.findRange()
            waitFor { page.titles().takeIf { "Springfield Driving Range" in it } }
            page.requireView().findViewById<View>(R.id.rl_select_country).performClick()
            val picker = waitFor { shadowOf(host.requireActivity()).nextStartedActivityForResult }!!
            assertEquals(CountrySelectorActivity::class.java.name, picker.intent.component!!.className)
            val chosen = ActivityScenario.launchActivityForResult<CountrySelectorActivity>(picker.intent).use { countries ->
                val sweden = waitFor { var row: View? = null; countries.onActivity { row = it.findViewById<RecyclerView>(R.id.item_list).children.firstOrNull { r -> r.findViewById<TextView>(R.id.title).text == "Sweden" } }; row }!!
                countries.onActivity { sweden.performClick() }
                countries.result
            }
            shadowOf(host.requireActivity()).receiveResult(picker.intent, Activity.RESULT_OK, chosen.resultData)
            assertEquals(listOf("Harbour Range"), waitFor { page.titles().takeIf { "Springfield Driving Range" !in it } })
            // The new list has its one header decoration; the first list's is gone.
            assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.item_list).itemDecorationCount)
            pickHarbourRange(page)
        }
        assertEquals("r-102", details.getStringExtra("range"))
    }

    /** Without location access the page asks for it; once it is granted, the page finds the player, keeps the place as the last known one, and a range opens with it. */
    @Test
    fun grantedLocationAccessFindsThePlayer() {
        backEnd.signUp()
        val details = onMainScreen { host ->
            val page = host.findRange()
            val asked = waitFor { shadowOf(host.requireActivity()).lastRequestedPermission }!!
            locationOnAt(backEnd.app, 57.70, 11.97)
            host.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            waitFor { (page.viewModel.state.value as? RangeListState)?.currentLocation }
            assertEquals(LatLng(57.70, 11.97), waitFor { backEnd.services.userRepository().getLastKnownLocation() })
            pickHarbourRange(page)
        }
        assertEquals(listOf(57.70, 11.97), listOf(details.getDoubleExtra("latitude", 0.0), details.getDoubleExtra("longitude", 0.0)))
    }

    /** The list's search: a typed name leaves only the ranges whose name or city holds it, under their country. */
    @Test
    fun theSearchListsTheMatchingRangesUnderTheirCountry() {
        backEnd.signUp()
        onMainScreen { host ->
            val page = host.findRange()
            waitFor { page.titles().takeIf { "Springfield Driving Range" in it } }
            page.requireView().findViewById<EditText>(R.id.et_search).setText("harb")
            // A country header's name is its loading_message text.
            val shown = { page.rows().mapNotNull { (it.findViewById<TextView>(R.id.loading_message) ?: it.findViewById(R.id.title))?.text?.toString() } }
            assertEquals(listOf("Sweden", "Harbour Range"), waitFor { shown().takeIf { "Springfield Driving Range" !in it } })
        }
    }

    private fun NavHostFragment.findRange(): FindRangeFragment {
        navController.navigate(R.id.nav_settings)
        page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.edit_profile_row).performClick()
        page<EditProfileFragment>()!!.requireView().findViewById<View>(R.id.home_range_row).performClick()
        return page<FindRangeFragment>()!!
    }

    private fun FindRangeFragment.rows(): List<View> {
        val list = requireView().findViewById<RecyclerView>(R.id.item_list)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun FindRangeFragment.titles() = rows().mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }

    /** Taps Harbour Range in the list; its details page is what opens. */
    private fun pickHarbourRange(page: FindRangeFragment): Intent {
        waitFor { page.rows().firstOrNull { it.findViewById<TextView>(R.id.title)?.text == "Harbour Range" } }!!.performClick()
        return waitFor {
            generateSequence { shadowOf(page.requireActivity()).nextStartedActivity }
                .firstOrNull { started: Intent -> started.component?.className == RangeDetailActivity::class.java.name }
        }!!
    }
}
