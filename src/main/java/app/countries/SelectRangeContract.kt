package app.countries

import android.app.Application
import app.course.LocationRouteService
import app.course.PermissionChecker
import app.course.UserClubRepository
import app.country2.CountryCode
import app.events.CountryInfo
import app.events.CountryRanges
import app.events.RangeLookupInput
import app.model.Country
import app.model.Range
import app.shots.flow.ViewModelBase
import app.ui5.ResourceMappers
import app.ui5.clusterByDistance
import com.google.android.gms.common.api.ResolvableApiException
import rangeselect.CountrySelected
import rangeselect.ResolutionRequired
import rangeselect.SelectRangeState
import rangeselect.ShowError

/* The event range picker's names in its view model for the screen's state and effects (rangeselect). */
internal typealias TaggedPayload = SelectRangeState
internal typealias PageLoader = CountrySelected
internal typealias MenuState = ResolutionRequired
internal typealias ServiceContainer = ShowError

/** [ViewModelBase.sendEffect] under the name the picker's view model calls it. */
internal suspend fun <E> ViewModelBase<*, *, E>.emit(effect: E) = sendEffect(effect)

/** A range tapped in the list: it becomes the events' range (EVENT_RANGE_ID). */
data class SelectRangeIntent(val range: Range) : CountryIntent

data class SearchIntent(val search: String) : CountryIntent

/** The country picked on the country selection (null: all countries). */
data class SelectCountryIntent(val code: String?) : CountryIntent

data class ActiveEventsIntent(val filter: ActiveEventFilter) : CountryIntent

/** The player's home range, shown ahead of the country groups. */
data class FavoriteRangeHolder(val range: Range) : ClubSpec

/** A country code as the picker shows it: its name in the app's language. */
class CountryMapper(private val app: Application) {
    fun toCountryInfo(code: String) = CountryInfo(with(ResourceMappers) { Country(code).toDisplayText(app) }, CountryCode(code))
}

/** The location lookup, as the picker's view model runs it. */
fun interface UseCase<T> {
    suspend operator fun invoke(): Result<T>
}

/** The device's location over [LocationRouteService]: no permission, location off (resolvable) or found. */
class RangeLocationUseCase(private val permissions: PermissionChecker, private val location: LocationRouteService) :
    UseCase<EventsLoadState> {
    override suspend fun invoke(): Result<EventsLoadState> {
        if (!permissions.hasLocationPermission()) return Result.success(EventsLoadState.NoCountryState)
        return location.requestCurrentLocation().fold({ Result.success(EventsLoadState.IdleLoadState(it)) }) {
            if (it is ResolvableApiException) Result.success(LoadedEvents(it)) else Result.failure(it)
        }
    }
}

/**
 * The ranges grouped by country, nearest first as the first commit's [clusterByDistance] orders
 * them (with no location, by code and name).
 */
class DataSource(private val ranges: UserClubRepository, private val mapper: CountryMapper) {
    suspend fun groupByCountry(input: RangeLookupInput): Result<List<CountryRanges>> = ranges.fetchUserClubs().map { list ->
        list.clusterByDistance(input.location).values.map { CountryRanges(mapper.toCountryInfo(it.countryCode), it.ranges) }
    }
}
