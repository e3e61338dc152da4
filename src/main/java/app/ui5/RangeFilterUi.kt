/*
 * Builds the range filter screen as a full-size Scaffold, with the find-ranges-near-me bar pinned
 * at the bottom and the filter content in the body. It holds no state and only forwards its
 * callbacks.
 */
package app.ui5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.countries.SelectRangeViewState

@Composable
internal fun rangeFilterScreen(
    state: SelectRangeViewState,
    onCountryFilterTap: () -> Unit,
    onSearch: (String) -> Unit,
    onFindRangesNearMeTap: () -> Unit,
    onRangeSelected: (String) -> Unit,
    onActiveEventFilterTap: (Boolean) -> Unit
) {
    // The content receives the Scaffold padding so it clears the bottom bar. It takes the
    // active-event callback before the range-selection one.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = { findRangesNearMeBar(state, onFindRangesNearMeTap) }
    ) { padding ->
        rangeFilterContent(padding, state, onCountryFilterTap, onSearch, onActiveEventFilterTap, onRangeSelected)
    }
}

// Murmur3-style mixing of the object's hash code
fun smearHash(o: Any?): Int =
    Integer.rotateLeft((o?.hashCode() ?: 0) * -862048943, 15) * 461845907

private const val ZERO = 0
