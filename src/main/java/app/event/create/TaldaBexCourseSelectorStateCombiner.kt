/*
 * Wraps the hole count and course configurations into selector state, unchanged. It is internal,
 * so only code in the same module can call it.
 */
package app.event.create

import app.dralatia.mappers.HoleCount
import taldabex.TaldaBexCourseConfiguration
import taldabex.TaldaBexCourseSelectorState

internal object TaldaBexCourseSelectorStateCombiner {
    suspend operator fun invoke(
        holeCount: HoleCount,
        courses: List<TaldaBexCourseConfiguration>,
    ): TaldaBexCourseSelectorState {
        return TaldaBexCourseSelectorState(holeCount, courses)
    }
}
