package leaderboard2

import androidx.lifecycle.SavedStateHandle
import app.data.StandInApp
import app.data.signInWithPolicyAccepted
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import app.model.AllCountry
import app.model.Country
import app.model.RangeItem
import app.model.TitleItem
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The leaderboard's location choices (leaderboard2.RangeLeaderboardViewModel, as the app's DI builds it) from the
 * stand-in back end's ranges.
 */
@RunWith(RobolectricTestRunner::class)
class RangeLeaderboardViewModelTest {
    @get:Rule
    val standIn = StandInApp()

    private fun choices(mode: GameMode?, location: RangeLeaderboardLocation? = null): RangeLeaderboardViewModel {
        val model = ViewModelComponentImpl(standIn.services, ComponentHolder(standIn.services), SavedStateHandle())
            .hiltViewModelMap[RangeLeaderboardViewModel::class.java]!!.get() as RangeLeaderboardViewModel
        model.gameMode = mode
        model.location = location
        model.globalCountryItem = AllCountry(true)
        model.homeRangeHeader = TitleItem("Home range", 0)
        model.loadEntries()
        return model
    }

    /**
     * Ann's home range (Harbour Range, Sweden) heads the ranges, the others follow under their country, and the
     * countries offer the global leaderboard first; for long drive only the ranges that run its leaderboard (no seed
     * range does) are offered.
     */
    @Test
    fun theHomeRangeComesFirstAndLongDriveOffersOnlyRangesWithItsLeaderboard() {
        signInWithPolicyAccepted(standIn.app, standIn.server)
        standIn.services.sharedPreferences().edit().putInt("favoriteRangeId", 102).commit()

        val all = choices(null)
        val rows = waitFor { all.rows.value }!!
        assertEquals(listOf("Home range", "Harbour Range", "United States", "Springfield Driving Range"),
            rows.map { (it as? TitleItem)?.title ?: (it as RangeItem).range.name })
        assertEquals(listOf(true, false), waitFor { all.items.value }!!.map { it is AllCountry })
        assertEquals("US", (all.items.value!![1] as Country).countryCode)

        val longDrive = choices(GameMode.LONG_DRIVE)
        assertEquals(listOf(true), waitFor { longDrive.items.value }!!.map { it is AllCountry })
        assertEquals(emptyList<Any>(), longDrive.rows.value)
    }

    /** With a range as the location, the spinner shown while the ranges load goes off once they have. */
    @Test
    fun theSpinnerForARangeLocationStopsOnceTheRangesHaveLoaded() {
        signInWithPolicyAccepted(standIn.app, standIn.server)
        val model = choices(null, RangeLeaderboardLocation("Springfield Driving Range", "r-101", 101, "US"))
        waitFor { model.rows.value }
        assertFalse(model.isLoading.value!!)
    }
}
