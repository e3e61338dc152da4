/*
 * Wraps a screen whose callbacks pass raw values (search text, a range id, a flag) so that each
 * reaches the caller as a CountryIntent; a picked id is matched against the ranges flattened from
 * the state's groups.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.countries.ActiveEventFilter
import app.countries.ActiveEventsIntent
import app.countries.CountryIntent
import app.countries.CountryIntentType
import app.countries.FavoriteRangeHolder
import app.countries.RangeCountry
import app.countries.SearchIntent
import app.countries.SelectRangeIntent
import app.countries.SelectRangeViewState
import app.model.Range

/**
 * The event range picker's page as the picker calls it: app.ui5's rangeFilterScreen, its taps
 * handed on as the view model's intents. The page's first look-up runs when it opens.
 */
@Composable
internal fun rangeFilterScreen(
    state: SelectRangeViewState,
    onCountryFilterTap: () -> Unit,
    onRangeSelected: (CountryIntent) -> Unit,
    onFindRangesNearMeTap: () -> Unit,
    onSearch: (CountryIntent) -> Unit,
    onActiveEventFilterTap: (CountryIntent) -> Unit
) {
    // Keyed on Unit, this search runs on first composition only, not on recomposition.
    LaunchedEffect(Unit) { onSearch(CountryIntentType.Search) }
    // Other group types add nothing; a range listed twice resolves to its first occurrence in
    // rangeGroups.
    val ranges = state.rangeGroups.orEmpty().flatMap {
        when (it) {
            is FavoriteRangeHolder -> listOf(it.range)
            is RangeCountry -> it.ranges.filterIsInstance<Range>()
            else -> emptyList()
        }
    }
    // An id with no match is ignored; true maps to ActiveEvents and false to AllEvents.
    app.ui5.rangeFilterScreen(
        state,
        onCountryFilterTap,
        { onSearch(SearchIntent(it)) },
        onFindRangesNearMeTap,
        { id -> ranges.firstOrNull { it.id == id }?.let { onRangeSelected(SelectRangeIntent(it)) } },
        { active -> onActiveEventFilterTap(ActiveEventsIntent(if (active) ActiveEventFilter.ActiveEvents else ActiveEventFilter.AllEvents)) }
    )
}
