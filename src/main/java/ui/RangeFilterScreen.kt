package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
import com.dralatia.library.R

/**
 * The event range picker: the country filter, the search, ranges with active events or all, the
 * home range and then each country's ranges (a tap picks one), and the "Ranges near me" bar while
 * the device is not located. The page's first look-up runs when it opens.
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
    LaunchedEffect(Unit) { onSearch(CountryIntentType.Search) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            if (state.showFindRangesNearMe) {
                Button(onFindRangesNearMeTap, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.range_selector_near_me)) }
            }
        }
    ) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            TextButton(onCountryFilterTap) { Text(state.filter.country?.name ?: stringResource(R.string.all_countries)) }
            OutlinedTextField(
                state.filter.search, { onSearch(SearchIntent(it)) }, Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.range_selector_search_hint)) }
            )
            Row {
                ActiveEventFilter.entries.forEach { filter ->
                    FilterChip(state.filter.activeEvents == filter, { onActiveEventFilterTap(ActiveEventsIntent(filter)) }, {
                        Text(stringResource(if (filter == ActiveEventFilter.ActiveEvents) R.string.event_range_active_events else R.string.event_range_all_ranges))
                    }, Modifier.padding(end = 8.dp))
                }
            }
            Column(Modifier.verticalScroll(rememberScrollState())) {
                state.rangeGroups.orEmpty().forEach { group ->
                    when (group) {
                        is FavoriteRangeHolder -> RangeGroup(stringResource(R.string.event_range_home), listOf(group.range), onRangeSelected)
                        is RangeCountry -> RangeGroup(group.countryInfo.name, group.ranges.filterIsInstance<Range>(), onRangeSelected)
                    }
                }
            }
        }
    }
}

@Composable
private fun RangeGroup(title: String, ranges: List<Range>, onRangeSelected: (CountryIntent) -> Unit) {
    Text(title, Modifier.padding(top = 16.dp, bottom = 4.dp))
    ranges.forEach { range ->
        Column(Modifier.fillMaxWidth().clickable { onRangeSelected(SelectRangeIntent(range)) }.padding(vertical = 8.dp)) {
            Text(range.name)
            range.city?.let { Text(it) }
        }
    }
}
