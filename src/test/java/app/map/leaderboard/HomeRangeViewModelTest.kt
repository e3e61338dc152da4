package app.map.leaderboard

import analytics3.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.api.MapsApi
import app.config.sync.RangeRepository
import app.course.LocationRouteService
import app.course.PermissionChecker
import app.course.UserClubRepository
import app.data.StandInApp
import app.data.inMemoryAppDatabase
import app.syntax.RangeGraphQlSource
import com.apollographql.apollo3.ApolloClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import app.dralatia.mappers.AngleMode
import com.dralatia.library.view.helpers.DistanceType
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.StandInUser
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The map of all ranges with my home range: the list comes from the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class HomeRangeViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val user = StandInUser(server)
    private val baseUrl = server.baseUrl
    private val db = inMemoryAppDatabase(app)
    private val effects = mutableListOf<LeaderboardCommand>()

    @After
    fun stop() {
        db.close()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The view model as FindRangeFragment gets it, for a signed-in user. */
    private fun open(): HomeRangeViewModel {
        val ranges = UserClubRepository(RangeRepository(db.getAssignmentDao()),
            RangeGraphQlSource(ApolloClient.Builder().serverUrl(baseUrl + "graphql").build()))
        val maps = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(MoshiConverterFactory.create())
            .build().create(MapsApi::class.java)
        val location = LocationRouteService(maps,
            LocationServices.getSettingsClient(app), LocationServices.getFusedLocationProviderClient(app))
        return HomeRangeViewModel(user.repository, ranges, PermissionChecker(app), location, AnalyticsTracker(emptyList()))
            .also { vm -> vm.viewModelScope.launch { vm.effects.collect { effects += it } } }
    }

    private val HomeRangeViewModel.loaded get() = state.value as? RangeListState

    @Test
    fun theRangesAndMyHomeRangeShow() {
        runBlocking {
            user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow()
            assertEquals(102, user.repository.setFavoriteRange(102, "Harbour Range").getOrThrow())
        }
        val viewModel = open()
        waitFor { viewModel.loaded?.ranges != null }

        val state = viewModel.loaded!!
        assertEquals(listOf("Springfield Driving Range", "Harbour Range"), state.ranges!!.map { it.range.name })
        assertEquals(102, state.homeRangeId)
        // No location is known and none may be asked for: no distances, and the view is told to ask.
        assertEquals(listOf(null, null), state.ranges.map { it.distances })
        waitFor { effects.isNotEmpty() }
        assertEquals(listOf<LeaderboardCommand>(LeaderboardCommandInstance.instance), effects)
    }

    @Test
    fun distancesAreInMyUnitsAndANewHomeRangeIsReadBackOnReturn() {
        runBlocking {
            user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow()
            // Ann's distances are in yards, on the back end as in the app (the page reads her user back).
            user.repository.updateDistancePreferences(DistanceType.YARDS, AngleMode.MilesPerHour).getOrThrow()
        }
        user.repository.saveLastKnownLocation(LatLng(57.71, 11.97))
        val viewModel = open()
        waitFor { viewModel.loaded?.ranges != null }
        assertEquals(-1, viewModel.loaded!!.homeRangeId)
        // 0.01 degree north of Harbour Range: about 1,113 m, shown in yards.
        val harbour = viewModel.loaded!!.ranges!!.single { it.range.internalId == 102 }.distances!!
        assertTrue("$harbour yd", harbour in 1205L..1230L)

        // Back from a range's page where it became my home range: the stored id is read again.
        runBlocking { user.repository.setFavoriteRange(101, "Springfield Driving Range").getOrThrow() }
        viewModel.onAction(ShareOption.optionA)
        waitFor { viewModel.loaded?.homeRangeId == 101 }
        assertEquals(101, viewModel.loaded!!.homeRangeId)
    }
}
