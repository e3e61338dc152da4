package com.dralatia.library.event.fragment

import app.countries.CountryIntentType
import app.countries.SelectRangeViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import rangeselect.CountrySelected

/** The location permission's answer: the location is looked up again. */
internal fun SelectRangeViewModel.receiveAccess() = onAction(CountryIntentType.Clear)

/** The location settings' answer: the location is looked up again. */
internal fun SelectRangeViewModel.observeCountry() = onAction(CountryIntentType.Search)

/** With the permission granted and still no location, the country selection opens on the country picked so far (once). */
internal val SelectEventRangeFragment.dispatcherFlow
    get() = model.state.take(1).map { CountrySelected(it.filterState.filter.country?.countryCode?.code) }
