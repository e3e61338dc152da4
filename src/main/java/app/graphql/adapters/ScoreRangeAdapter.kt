package app.graphql.adapters

import app.adapter.TypeAdapter
import config.EvaluationType
import config.ShotStat
import graphql.ScoreRange

/**
 * Every field of ScoreRange is optional. A field absent from the input stays null and does not
 * fail the read.
 */
object ScoreRangeAdapter: m4.a_2<ScoreRange> {
    val FIELD_NAMES = listOf("evaluationType", "minValue", "maxValue", "shotStat")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): ScoreRange {
        var evaluationType: EvaluationType? = null
        var minValue: Double? = null
        var maxValue: Double? = null
        var shotStat: ShotStat? = null
        while (true) {
            // Branch numbers line up with positions in FIELD_NAMES, so reorder the list and the
            // branches together.
            when (reader.V(FIELD_NAMES)) {
                0 -> evaluationType = m4.c_2.a(TypeAdapter.typeAdapter).j(reader, customScalarAdapters)
                1 -> minValue = m4.c_2.h.j(reader, customScalarAdapters)
                2 -> maxValue = m4.c_2.h.j(reader, customScalarAdapters)
                3 -> shotStat = m4.c_2.a(TypeAdapter.toneAdapter).j(reader, customScalarAdapters)
                else -> break
            }
        }
        return ScoreRange(
            evaluationType = evaluationType,
            minValue = minValue,
            maxValue = maxValue,
            shotStat = shotStat
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: ScoreRange
    ) {
        // Write order follows FIELD_NAMES. Keep both in step when adding a field.
        writer.f0("evaluationType")
        m4.c_2.a(TypeAdapter.typeAdapter).n(writer, customScalarAdapters, value.evaluationType)
        writer.f0("minValue")
        m4.c_2.h.n(writer, customScalarAdapters, value.minValue)
        writer.f0("maxValue")
        m4.c_2.h.n(writer, customScalarAdapters, value.maxValue)
        writer.f0("shotStat")
        m4.c_2.a(TypeAdapter.toneAdapter).n(writer, customScalarAdapters, value.shotStat)
    }
}
