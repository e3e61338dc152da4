/*
 * Maps range events into VelreDex view states and passes each one to the upstream collector.
 */
package app.velredex

import app.event3.RangeEvent2
import kotlinx.coroutines.flow.FlowCollector

// Turns each event into a setup state with its resolved course and tee categories.
class GameSetupStateMapper(
    private val upstream: FlowCollector<VelreDexState>,
    private val repository: VelreDexViewModel
) : FlowCollector<RangeEvent2> {
    /**
     * Each incoming event yields exactly one state, and the course lookup and tee list are built
     * before the upstream emit, so an exception from either stops that state and reaches the
     * caller.
     */
    override suspend fun emit(value: RangeEvent2) {
        upstream.emit(
            VelreDexState(
                value.gameMode,
                gameModeCourseDescription = repository.courseRepository.resolveCourse(
                    value.courseName, value.holeSet, value.configurationId, value.gameMode
                ),
                value.rules,
                teeAndCategoryList = repository.getTeeAndCategoryList(
                    value
                )
            )
        )
    }
}
