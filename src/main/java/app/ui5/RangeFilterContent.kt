package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.countries.ActiveEventFilter
import app.countries.FavoriteRangeHolder
import app.countries.RangeCountry
import app.countries.SelectRangeViewState
import app.model.Range
import com.dralatia.library.R

/* The event range picker's pieces (rangeFilterScreen): the near-me bar and the filters with the ranges. */

/** "Ranges near me", while the device is not located. */
@Composable
internal fun findRangesNearMeBar(state: SelectRangeViewState, onFindRangesNearMeTap: () -> Unit) {
    if (state.showFindRangesNearMe) {
        Button(onFindRangesNearMeTap, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.range_selector_near_me)) }
    }
}

/**
 * The filter panel (FilterPanel: the country, the search, ranges with active events (true) or all), then the home range
 * and each country's ranges; a tap hands on the range's id.
 */
@Composable
internal fun rangeFilterContent(
    padding: PaddingValues,
    state: SelectRangeViewState,
    onCountryFilterTap: () -> Unit,
    onSearch: (String) -> Unit,
    onActiveEventFilterTap: (Boolean) -> Unit,
    onRangeSelected: (String) -> Unit
) {
    Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
        FilterPanel(state.filter, onCountryFilterTap, onSearch) { onActiveEventFilterTap(it == ActiveEventFilter.ActiveEvents) }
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

@Composable
private fun RangeGroup(title: String, ranges: List<Range>, onRangeSelected: (String) -> Unit) {
    Text(title, Modifier.padding(top = 16.dp, bottom = 4.dp))
    ranges.forEach { range ->
        Column(Modifier.fillMaxWidth().clickable { onRangeSelected(range.id) }.padding(vertical = 8.dp)) {
            Text(range.name)
            range.city?.let { Text(it) }
        }
    }
}
