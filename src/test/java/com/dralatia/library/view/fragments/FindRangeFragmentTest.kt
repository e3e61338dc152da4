package com.dralatia.library.view.fragments

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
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
            host.page<EditProfileFragment>()!!.requireView().findViewById<View>(R.id.home_range_row).performClick()
            val list = host.page<FindRangeFragment>()!!.requireView().findViewById<RecyclerView>(R.id.item_list)
            val harbour = waitFor {
                (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                    list.findViewHolderForAdapterPosition(position)?.itemView
                        ?.takeIf { it.findViewById<TextView>(R.id.title)?.text == "Harbour Range" }
                }
            }!!
            harbour.performClick()
            waitFor {
                generateSequence { shadowOf(host.requireActivity()).nextStartedActivity }
                    .firstOrNull { started: Intent -> started.component?.className == RangeDetailActivity::class.java.name }
            }!!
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
}
