/*
 * Country selection screen state: selectable rows plus a loading flag.
 */
package app.country

import app.mvi.ViewState

data class SelectCountryState(
    val countries: List<Selection>,
    val loading: Boolean,
) : ViewState
