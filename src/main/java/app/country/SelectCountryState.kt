package app.country

import app.ui.tag.ViewState

/**
 * StateMapper puts a SelectAll entry first, followed by one Country per code.
 */
data class SelectCountryState(
    val countries: List<Selection>,
    val loading: Boolean,
) : ViewState
