package app.ui.fragment

import app.mvi.ViewState

/**
 * State for the hole selector screen.
 */
data class VirtualHoleSelectorState(
    val virtualHoles: List<VirtualHole>,
    val selectedHoleId: String?,
) : ViewState
