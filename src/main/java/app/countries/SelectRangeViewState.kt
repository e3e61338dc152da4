/*
 * Screen snapshot, where rangeGroups mixes the favourite holder and country groups.
 */
package app.countries

internal data class SelectRangeViewState(val filter: SelectRangeFilter, val rangeGroups: List<Any>?, val showFindRangesNearMe: Boolean)
