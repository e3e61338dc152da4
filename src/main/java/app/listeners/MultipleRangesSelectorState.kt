/*
 * Range selector screen state: the loaded ranges and the current overlay status.
 */
package app.listeners

import app.model.Range
import app.viewmodel.ViewState

internal data class MultipleRangesSelectorState(
    val ranges: List<Range>,
    val overlayState: OverlayState,
) : ViewState
