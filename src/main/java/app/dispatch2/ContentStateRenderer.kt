/*
 * Maps a country state to its widget: loading shows an empty placeholder, and a ranged country
 * shows a badge built from its info.
 */
package app.dispatch2

import androidx.compose.runtime.Composable
import app.countries.RangeCountry
import app.countries.CountryState
import app.countries.CountryLoading
import app.ui5.MixedWidgets

object ContentStateRenderer {
    @Composable
    operator fun invoke(state: CountryState) {
        when (state) {
            is CountryLoading -> MixedWidgets.EmptyPlaceholder()
            is RangeCountry -> MixedWidgets.CountryBadge(state.countryInfo)
        }
    }
}
