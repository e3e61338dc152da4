/*
 * Converts a CompletionCriterion to and from a JSON object with two optional integer keys.
 * fromJson reads the object once, matches each key against options and sends both values through
 * one shared boxed-Int adapter. toJson writes both keys in a fixed order. Neither key is required,
 * so a missing key, or an empty object, leaves that field null.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompletionCriterionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletionCriterion>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shotsPassed",
        "consecutiveShotsPassed",
    )

    /**
     * Both keys share this boxed Int adapter, so a JSON null gives a null field rather than an
     * error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "shotsPassed")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CompletionCriterion? {
        var shotsPassed: Int? = null
        var consecutiveShotsPassed: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys overwrite each other, so {"shotsPassed":1,"shotsPassed":2} gives
            // shotsPassed 2.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> shotsPassed = nullableIntAdapter.fromJson(reader)

                1 -> consecutiveShotsPassed = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CompletionCriterion(
            shotsPassed = shotsPassed,
            consecutiveShotsPassed = consecutiveShotsPassed,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: CompletionCriterion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shotsPassed")
        nullableIntAdapter.toJson(writer, value.shotsPassed)
        writer.name("consecutiveShotsPassed")
        nullableIntAdapter.toJson(writer, value.consecutiveShotsPassed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CompletionCriterion"})"
}
