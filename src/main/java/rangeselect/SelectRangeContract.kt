package rangeselect

import app.countries.CountryEffect
import app.countries.CountryIntentType
import app.countries.SelectRangeViewState
import app.mvi.ViewState
import com.google.android.gms.common.api.ResolvableApiException

/** The event range picker's state: the filtered ranges, and whether a location lookup runs (the loading overlay). */
internal data class SelectRangeState(val filterState: SelectRangeViewState, val isError: Boolean) : ViewState

/** The country filter's tap: the country selection opens on [country] (a code; null: all). */
data class CountrySelected(val country: String?) : CountryEffect

/** Location is off: the system's dialog that turns it on. */
data class ResolutionRequired(val request: ResolvableApiException) : CountryEffect

data class ShowError(val error: Throwable) : CountryEffect

/** The country filter's tap (the view model's Refresh). */
val GetCountryAction get() = CountryIntentType.Refresh

/** The "Find ranges near me" bar's tap (the view model's Load). */
val GetCitiesAction get() = CountryIntentType.Load
