package app.eventdetail

import app.event3.RangeEvent2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each event either to its range (kind 0) or to the event paired
 * with its distance lookup (any other kind).
 */
class EventDetailMapper(
    private val kind: Int,
    private val upstream: FlowCollector<Any?>,
    private val viewModel: EventDetailViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any value other than a RangeEvent2, null included, fails this cast with
                // ClassCastException.
                val event = value as RangeEvent2
                // getOrThrow turns a failed range lookup into an exception out of emit, so nothing
                // is emitted for that event.
                val range = viewModel.rangeRepository.getRange(event.rangeId).getOrThrow()
                upstream.emit(range)
            }
            else -> {
                val event = value as RangeEvent2
                val gameMode = event.gameMode
                val distance = viewModel.channelApi.resolveCourse(
                    event.courseName,
                    event.holeSet,
                    event.configurationId,
                    gameMode
                )
                // The event and its distance go downstream together as one pair.
                upstream.emit(Pair(event, distance))
            }
        }
    }
}
