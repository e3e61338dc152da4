/*
 * Builds the range picker lists for a range leaderboard. loadEntries fetches the user's clubs and,
 * for LONG_DRIVE, keeps only long-drive ranges. It splits out the home range and groups the rest
 * by country, with distances from the user's last known location. items gets countries, with the
 * global entry first when the mode allows a global board. rows gets a home-range section followed
 * by a titled section per localized country. gameMode and location should be set before
 * loadEntries, and globalCountryItem and homeRangeHeader before it reads them, since both are
 * lateinit.
 */
package leaderboard2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.data.LeaderboardRepository as MultiTypeHolder
import app.course.UserClubRepository
import app.leaderboard.DelegatingComparator
import app.model.AllCountry
import app.model.Country
import app.model.LeaderboardLocation
import app.model.Range
import app.model.RangeItem
import app.model.TitleItem
import app.ui5.ResourceMappers
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TreeMap
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class RangeLeaderboardViewModel(
    private val application: Application,
    val preferences: MultiTypeHolder,
    userRepository: UserRepository,
    private val rangeRepository: UserClubRepository,
) : ViewModel() {
    var gameMode: GameMode? = null
    var location: LeaderboardLocation? = null
    lateinit var globalCountryItem: AllCountry
    lateinit var homeRangeHeader: TitleItem

    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Read once at construction; changes made later in the user repository are not seen.
     */
    private val homeRangeId: Int = userRepository.getFavoriteRangeId()
    private val userLatLng: LatLng? = userRepository.getLastKnownLocation()

    val items: MutableLiveData<List<Any?>> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val pendingState: MutableLiveData<LeaderboardErrorState> = MutableLiveData()
    val rows: MutableLiveData<List<Any>> = MutableLiveData()

    /**
     * A failed fetch gives null rather than throwing.
     */
    private suspend fun fetchRangeList(): List<Range>? =
        rangeRepository.fetchUserClubs()
            .getOrNull()
            ?.toMutableList()

    fun loadEntries() {
        viewModelScope.launch {
            // Without an explicit location the stored leaderboard location decides whether a
            // spinner shows.
            val current = location ?: preferences.getLeaderboardLocation()
            if (current is RangeLeaderboardLocation) {
                isLoading.value = true
            }

            val fetched: List<Range>? = fetchRangeList()
            // Cleared after the fetch whether or not it succeeded.
            isLoading.value = false

            // When the fetch fails, the coroutine ends here and items and rows keep their old
            // values.
            val filtered: List<Range> =
                if (gameMode == GameMode.LONG_DRIVE) {
                    fetched?.filter { it.longDriveLeaderboardEnabled }
                } else {
                    fetched
                } ?: return@launch
            // The home range goes into its own top section; the other ranges are grouped by country.
            val countryMap = HashMap<String, Country>()
            var home: Range? = null

            for (range in filtered) {
                if (range.internalId == homeRangeId) {
                    home = range
                } else {
                    val country = range.getCountryName(application)

                    // The first range of a country creates its Country; later ones join the same
                    // entry.
                    val item = countryMap[country] ?: Country(range)

                    // Great-circle distance in km from the user's last known location.
                    val location = userLatLng
                    if (location != null) {
                        val rangeLocation = LatLng(range.latitude, range.longitude)
                        val dLon = location.longitude - rangeLocation.longitude
                        // Multiplying by this constant turns degrees into radians; dividing by it
                        // turns the arc back into degrees, which 111.198 then scales to km.
                        val userLatitude = location.latitude * 0.017453292519943295
                        val rangeLatitude = rangeLocation.latitude * 0.017453292519943295
                        val distance =
                            (acos(cos(dLon * 0.017453292519943295) * (cos(rangeLatitude) * cos(userLatitude)) +
                                sin(rangeLatitude) * sin(userLatitude)) / 0.017453292519943295 * 111.198).toLong()
                        range.distance = distance
                        // A minDistance of 0 counts as not yet set; otherwise the smaller value
                        // wins, e.g. ranges at 12 and then 8 leave 8.
                        if (item.minDistance == 0L || item.minDistance > distance) {
                            item.minDistance = distance
                        }
                    }
                    item.addRange(range)
                    countryMap[country] = item
                }
            }

            // Country names are ordered by DelegatingComparator, which is handed the grouped map.
            val sorted: MutableMap<String, Country> = TreeMap<String, Country>(DelegatingComparator(3, countryMap))

            sorted.putAll(countryMap)

            sorted.values.forEach {
                // Each country's ranges are sorted by Range's own ordering.
                it.ranges.sort()
            }

            val list = ArrayList<Any?>(sorted.values)

            // The global entry is added first when no mode is chosen or the mode supports a global
            // board.
            if (gameMode == null || gameMode!!.supportsGlobalLeaderboard) {
                list.add(0, globalCountryItem)
            }

            items.value = list

            val result = ArrayList<Any>()

            if (home != null) {
                result.add(homeRangeHeader)
                result.add(RangeItem(home))
            }

            // rows take their country order from toLocalizedList, not directly from the TreeMap
            // used for items.
            val localized = with(ResourceMappers) { sorted.values.toLocalizedList(application) }.map { it as Country }

            localized.forEach {
                // Each country section opens with a title carrying its display name and sort
                // order, followed by its ranges.
                result.add(TitleItem(with(ResourceMappers) { it.toDisplayText(application) }, it.getSortOrder()))
                result.addAll(it.ranges.map { RangeItem(it) })
            }

            rows.value = result
        }
    }
}
