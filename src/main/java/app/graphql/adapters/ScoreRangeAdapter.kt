/*
 * Converts a ScoreRange to and from JSON fields: an evaluation type, an optional minimum and
 * maximum, and a ShotStat. The two enum fields go through adapters on ScoreRangeEnumAdapters,
 * imported as TypeAdapter, and the bounds go through NullableDoubleAdapter. Every field is
 * optional, so a missing key just leaves its value null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import enumadapters.ScoreRangeEnumAdapters as TypeAdapter
import app.type.EvaluationType
import app.type.ShotStat
import graphql.ScoreRange

object ScoreRangeAdapter: Adapter<ScoreRange> {
    val FIELD_NAMES = listOf("evaluationType", "minValue", "maxValue", "shotStat")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ScoreRange {
        var evaluationType: EvaluationType? = null
        var minValue: Double? = null
        var maxValue: Double? = null
        var shotStat: ShotStat? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() turns a JSON null into null before typeAdapter sees it, so
                // typeAdapter only handles actual values.
                0 -> evaluationType = TypeAdapter.typeAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> minValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> maxValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> shotStat = TypeAdapter.toneAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The bounds pass through unchanged. For example, minValue 2.5 with no maxValue key yields
        // a ScoreRange with minValue 2.5 and maxValue null.
        return ScoreRange(
            evaluationType = evaluationType,
            minValue = minValue,
            maxValue = maxValue,
            shotStat = shotStat
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScoreRange
    ) {
        writer.name("evaluationType")
        // Every field is written even when null, so the output always holds all four keys and
        // emits null for absent ones.
        TypeAdapter.typeAdapter.nullable().toJson(writer, customScalarAdapters, value.evaluationType)
        writer.name("minValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minValue)
        writer.name("maxValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxValue)
        writer.name("shotStat")
        TypeAdapter.toneAdapter.nullable().toJson(writer, customScalarAdapters, value.shotStat)
    }
}
