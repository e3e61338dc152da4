package viewmodels

import app.feature.stats.NavigationEvent

/** The session details' effects: the navigation events of app.feature.stats and the two below. */
typealias GameDetailsEffect = NavigationEvent

/** Leave the session details (a mode whose details the view model does not load). */
object NavigateBack : NavigationEvent

/** The details switch to their edit page. */
object ShowEditMode : NavigationEvent
