/*
 * Converts a ShotGoal to and from JSON: an optional shot limit, a required array of ScoreRange
 * requirements, an optional completion criterion and an optional virtual target. fromJson reads
 * requirements element by element through ScoreRangeAdapter and hands the two nested objects to
 * ShotsPassedAdapter and DistanceRadiusAdapter via obj() and nullable(). toJson writes the four
 * fields in FIELD_NAMES order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CompletionCriterion2
import graphql.DistanceRadius
import graphql.ScoreRange
import graphql.ShotGoal

object ShotGoalAdapter: Adapter<ShotGoal> {
    val FIELD_NAMES = listOf("maxShots", "requirements", "completionCriterion", "virtualTarget")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ShotGoal {
        var maxShots: Int? = null
        var requirements: MutableList<ScoreRange>? = null
        var completionCriterion: CompletionCriterion2? = null
        var virtualTarget: DistanceRadius? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> maxShots = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    val itemAdapter = ScoreRangeAdapter.obj()
                    // Read the array item by item
                    reader.beginArray()
                    // The list is stored in requirements before it is filled, so an empty array
                    // gives an empty list, which passes the !! below.
                    val list = ArrayList<ScoreRange>()
                    requirements = list
                    while (reader.hasNext()) {
                        list.add(itemAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                // A JSON null or a missing key leaves completionCriterion null, and the same holds
                // for virtualTarget below.
                2 -> completionCriterion =
                    ShotsPassedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> virtualTarget =
                    DistanceRadiusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only requirements is forced with !!, so a ShotGoal without that key throws, while the
        // other three fields stay null when absent. For example, an object holding only
        // "requirements": [] builds a goal with no limit, no criterion and no target.
        return ShotGoal(
            maxShots = maxShots,
            requirements = requirements!!,
            completionCriterion = completionCriterion,
            virtualTarget = virtualTarget
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShotGoal
    ) {
        writer.name("maxShots")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxShots)
        writer.name("requirements")
        val itemAdapter = ScoreRangeAdapter.obj()
        // Write the array item by item
        writer.beginArray()
        // Elements are written without nullable(), matching the read side, where each element must
        // be an object.
        for (item in value.requirements) {
            itemAdapter.toJson(writer, customScalarAdapters, item)
        }
        writer.endArray()
        writer.name("completionCriterion")
        ShotsPassedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.completionCriterion)
        writer.name("virtualTarget")
        DistanceRadiusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.virtualTarget)
    }

}
