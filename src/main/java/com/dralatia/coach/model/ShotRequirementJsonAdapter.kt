/*
 * Maps a ShotRequirement to and from a JSON object with keys evaluationType, minValue, maxValue
 * and shotStat. No key is required, so fromJson leaves any absent key's field null, and {} gives
 * all four null. The two enum fields go through Moshi's enum handling, while minValue and maxValue
 * share one boxed-Double adapter.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShotRequirementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShotRequirement>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "evaluationType",
        "minValue",
        "maxValue",
        "shotStat"
    )

    /**
     * Enum values are matched by exact constant name, so "Max" works, but an unknown string such
     * as "max" makes fromJson throw rather than return null.
     */
    private val nullableEvaluationTypeAdapter: JsonAdapter<EvaluationType?> =
        moshi.adapter(EvaluationType::class.java, emptySet(), "evaluationType")

    /**
     * Shared by minValue and maxValue; a JSON integer such as 5 is read as 5.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "minValue")

    private val nullableShotStatAdapter: JsonAdapter<ShotStat?> =
        moshi.adapter(ShotStat::class.java, emptySet(), "shotStat")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ShotRequirement? {
        var evaluationType: EvaluationType? = null
        var minValue: Double? = null
        var maxValue: Double? = null
        var shotStat: ShotStat? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> evaluationType = nullableEvaluationTypeAdapter.fromJson(reader)

                1 -> minValue = nullableDoubleAdapter.fromJson(reader)

                2 -> maxValue = nullableDoubleAdapter.fromJson(reader)

                3 -> shotStat = nullableShotStatAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ShotRequirement(
            evaluationType = evaluationType,
            minValue = minValue,
            maxValue = maxValue,
            shotStat = shotStat
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: ShotRequirement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are always written in this fixed order, whatever order they were read in.
        writer.name("evaluationType")
        nullableEvaluationTypeAdapter.toJson(writer, value.evaluationType)

        writer.name("minValue")
        nullableDoubleAdapter.toJson(writer, value.minValue)

        writer.name("maxValue")
        nullableDoubleAdapter.toJson(writer, value.maxValue)

        writer.name("shotStat")
        nullableShotStatAdapter.toJson(writer, value.shotStat)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ShotRequirement"})"
}
