/*
 * Converts ApiLeg to and from a JSON object whose single steps member is an array of step objects.
 * The array passes through a List<ApiStep> adapter from Moshi, which handles each element as an
 * ApiStep. Other members are skipped. A missing or null steps member fails.
 */
package com.dralatia.library.service.api.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiLegJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLeg>() {
    private val options = JsonReader.Options.of(
        "steps"
    )
    /**
     * Types.newParameterizedType rebuilds the List<ApiStep> type at runtime, because
     * List::class.java on its own loses the element type.
     */
    private val listOfApiStepAdapter = moshi.adapter<List<ApiStep>>(Types.newParameterizedType(List::class.java, ApiStep::class.java), emptySet(), "steps")

    override fun fromJson(reader: JsonReader): ApiLeg {
        var steps: List<ApiStep>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for steps is refused here rather than stored.
                0 -> steps = listOfApiStepAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "steps", "steps", reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array gives an empty list and passes; only an absent steps member fails here.
        return ApiLeg(
            steps ?: throw missingProperty("steps", "steps", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiLeg?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("steps")
      listOfApiStepAdapter.toJson(writer, value.steps)
      writer.endObject()
    }

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(ApiLeg)") }
}
