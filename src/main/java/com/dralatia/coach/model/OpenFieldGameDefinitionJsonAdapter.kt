/*
 * Reads and writes an OpenFieldGameDefinition as a JSON object whose only recognised key is
 * "steps". Each list element goes to whatever adapter the Moshi instance supplies for
 * OpenFieldGameStep, so the steps themselves are parsed there. The steps value is mandatory:
 * parsing fails unless the key is present and non-null.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenFieldGameDefinitionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenFieldGameDefinition>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "steps",
    )

    /**
     * The parameterized List type makes Moshi's collection adapter parse the array and delegate
     * each element.
     */
    private val listOfOpenFieldGameStepAdapter: JsonAdapter<List<OpenFieldGameStep>> =
        moshi.adapter<List<OpenFieldGameStep>>(Types.newParameterizedType(List::class.java,
        OpenFieldGameStep::class.java), emptySet(), "steps")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OpenFieldGameDefinition? {
        var steps: List<OpenFieldGameStep>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit "steps": null fails here with a JsonDataException, while an
                    // empty array [] is accepted and gives an empty list.
                    steps = listOfOpenFieldGameStepAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("steps", "steps", reader)
                }
            }
        }
        reader.endObject()
        // A missing "steps" key leaves steps null and throws missingProperty, an error distinct
        // from the explicit-null case above.
        return OpenFieldGameDefinition(
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: OpenFieldGameDefinition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("steps")
        listOfOpenFieldGameStepAdapter.toJson(writer, value.steps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OpenFieldGameDefinition"})"
}
