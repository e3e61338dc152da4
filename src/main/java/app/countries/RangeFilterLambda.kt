/*
 * Turns the loaded per-country range lists and the current filter inputs into one screen state.
 * Each country's ranges are filtered and countries left empty are dropped. The favourite range is
 * then lifted out to lead the list, and the remaining ranges are regrouped by country. The view
 * model passes an instance straight into combine, so it reruns whenever any of the five inputs
 * changes.
 */
package app.countries

import app.country2.CountryCode
import app.events.CountryRanges

internal class RangeFilterLambda(private val viewModel: SelectRangeViewModel) :
    suspend (CountryCode?, String, ActiveEventFilter, EventsLoadState, List<CountryRanges>) -> SelectRangeViewState {
    override suspend operator fun invoke(
        selectedCountry: CountryCode?,
        searchText: String,
        activeEvents: ActiveEventFilter,
        rangeLoadState: EventsLoadState,
        countriesWithRanges: List<CountryRanges>
    ): SelectRangeViewState {
        val selectedCountryCode = selectedCountry?.code
        // A range passes only if all three hold: the search is blank or matches its name or city,
        // ignoring case, so "ber" keeps name "Berlin" and city "Bern"; no country is selected or
        // its country code is equal; and it has active events unless all events are wanted.
        val groupRangesByCountry = countriesWithRanges.mapNotNull { rangeForCountry ->
            rangeForCountry.ranges.filter { range ->
                (searchText.isBlank() ||
                        range.name.contains(searchText, true) ||
                        range.city?.contains(searchText, true) == true) &&
                        (selectedCountryCode == null || range.countryCode == selectedCountryCode) &&
                        when (activeEvents) {
                            ActiveEventFilter.ActiveEvents -> range.hasActiveEvents
                            ActiveEventFilter.AllEvents -> true
                        }
            }.takeIf { it.isNotEmpty() }?.let {
                CountryRanges(rangeForCountry.countryInfo, it)
            }
        }
        // Searches the filtered groups, so a selected country with no matching ranges leaves the
        // filter's country null.
        val filterCountry = groupRangesByCountry
            .find { it.countryInfo.countryCode.code == selectedCountryCode }
        val selectCountryFilter = SelectRangeFilter(
            country = filterCountry?.countryInfo,
            search = searchText,
            activeEvents = activeEvents
        )
        val allRanges = groupRangesByCountry.flatMap { it.ranges }
        val favoriteRange = allRanges.find {
            it.internalId == viewModel.countryStore.getFavoriteRangeId()
        }?.let {
            FavoriteRangeHolder(it)
        }
        // The favourite range is shown on its own, so it is left out of the country groups.
        val rangesByCountry = groupRangesByCountry.mapNotNull { forCountry ->
            forCountry.ranges.filter {
                it.internalId != viewModel.countryStore.getFavoriteRangeId()
            }.takeIf {
                it.isNotEmpty()
            }?.let {
                RangeCountry(forCountry.countryInfo, ArrayList(it))
            }
        }
        val rangeHolders = listOfNotNull(favoriteRange) + rangesByCountry
        // Only an idle load state hides the find-near-me option.
        val showFindRangesNearMe = when (rangeLoadState) {
            is LoadedEvents, EventsLoadState.NoCountryState -> true
            is EventsLoadState.IdleLoadState -> false
        }
        return SelectRangeViewState(
            filter = selectCountryFilter,
            rangeGroups = rangeHolders,
            showFindRangesNearMe = showFindRangesNearMe
        )
    }
}
