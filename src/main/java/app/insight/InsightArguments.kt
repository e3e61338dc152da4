package app.insight

import app.model.DistanceInsightArgument
import app.model.KeyInsightArgument

/**
 * An insight's arguments as a saved session stores them: one space-separated string of distances
 * (metres) and text keys; an empty list is stored as null.
 */
object InsightArguments {
    fun serialize(arguments: List<*>): String? = arguments.takeIf { it.isNotEmpty() }?.joinToString(" ") {
        when (it) {
            is DistanceInsightArgument -> it.meters.toString()
            is KeyInsightArgument -> it.key.key
            else -> it.toString()
        }
    }
}
