/*
 * Selector view state of hole type and course rows; DEFAULT_STATE, FULL_18 with no courses, is
 * shown before the flows emit.
 */
package taldabex

import app.dralatia.mappers.HoleCount as HoleType

import app.mvi.ViewState

internal data class TaldaBexCourseSelectorState(
    val holeType: HoleType,
    val configurations: List<TaldaBexCourseConfiguration>,
) : ViewState {
    internal companion object {
        val DEFAULT_STATE = TaldaBexCourseSelectorState(
            holeType = HoleType.FULL_18,
            configurations = emptyList()
        )
    }
}
