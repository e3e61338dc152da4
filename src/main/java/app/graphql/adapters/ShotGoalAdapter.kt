package app.graphql.adapters

import app.graphql.CompletionCriterion2
import graphql.DistanceRadius
import graphql.ScoreRange
import graphql.ShotGoal

/**
 * maxShots, completionCriterion and virtualTarget may be null. Only requirements is required.
 */
object ShotGoalAdapter: m4.a_2<ShotGoal> {
    val FIELD_NAMES = listOf("maxShots", "requirements", "completionCriterion", "virtualTarget")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): ShotGoal {
        var maxShots: Int? = null
        var requirements: MutableList<ScoreRange>? = null
        var completionCriterion: CompletionCriterion2? = null
        var virtualTarget: DistanceRadius? = null
        while (true) {
            // Branch numbers follow FIELD_NAMES positions, so reorder both together.
            when (reader.V(FIELD_NAMES)) {
                0 -> maxShots = m4.c_2.i.j(reader, customScalarAdapters)
                1 -> {
                    val itemAdapter = m4.c_2.b(ScoreRangeAdapter, false)
                    // Read the array item by item
                    reader.i()
                    val list = ArrayList<ScoreRange>()
                    // The list is stored before it is filled, so an empty array still leaves
                    // requirements non-null.
                    requirements = list
                    while (reader.hasNext()) {
                        list.add(itemAdapter.j(reader, customScalarAdapters))
                    }
                    reader.h()
                }
                // completionCriterion is parsed by ShotsPassedAdapter even though its type is
                // CompletionCriterion2.
                2 -> completionCriterion =
                    m4.c_2.a(m4.c_2.b(ShotsPassedAdapter, false)).j(reader, customScalarAdapters)
                3 -> virtualTarget =
                    m4.c_2.a(m4.c_2.b(DistanceRadiusAdapter, false)).j(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if the input had no requirements field. An empty array is
        // accepted.
        return ShotGoal(
            maxShots = maxShots,
            requirements = requirements!!,
            completionCriterion = completionCriterion,
            virtualTarget = virtualTarget
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: ShotGoal
    ) {
        writer.f0("maxShots")
        m4.c_2.i.n(writer, customScalarAdapters, value.maxShots)
        writer.f0("requirements")
        val itemAdapter = m4.c_2.b(ScoreRangeAdapter, false)
        // Write the array item by item
        writer.i()
        // Items are written in list order, mirroring how they are read.
        for (item in value.requirements) {
            itemAdapter.n(writer, customScalarAdapters, item)
        }
        writer.h()
        writer.f0("completionCriterion")
        m4.c_2.a(m4.c_2.b(ShotsPassedAdapter, false)).n(writer, customScalarAdapters, value.completionCriterion)
        writer.f0("virtualTarget")
        m4.c_2.a(m4.c_2.b(DistanceRadiusAdapter, false)).n(writer, customScalarAdapters, value.virtualTarget)
    }

}
