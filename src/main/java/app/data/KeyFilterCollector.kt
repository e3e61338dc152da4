package app.data

import app.event3.RangeEvent2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The [mode] switch selects what is forwarded to [next]:
 *   0 – the leaderboard category of the [RangeEvent2] whose key id equals [key], or null
 *   1 and else – the String itself, only when it does NOT equal [key]
 */
fun KeyFilterCollector(
    next: FlowCollector<Any?>,
    key: String,
    mode: Int
): FlowCollector<Any?> = FlowCollector { value ->
    when (mode) {
        0 -> {
            // Mode 0 requires every value to be a RangeEvent2, and any other type fails the cast.
            val category = (value as RangeEvent2).leaderboardCategories
                .firstOrNull { it.keyId == key }
            // Null is forwarded when no category matches, so every event still produces an
            // emission.
            next.emit(category)
        }
        1 -> if (value != key) next.emit(value)
        else -> if (value != key) next.emit(value)
    }
}
