/*
 * Holds the country, search text and event filter currently applied.
 */
package app.countries

import app.events.CountryInfo

internal data class SelectRangeFilter(val country: CountryInfo?, val search: String, val activeEvents: ActiveEventFilter)
