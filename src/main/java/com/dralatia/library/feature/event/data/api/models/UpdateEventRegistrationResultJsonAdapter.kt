/*
 * Reads and writes UpdateEventRegistrationResult as a JSON object with a single required
 * participant key, handing the nested object to the Participant adapter obtained from moshi.
 * fromJson ignores any other keys and throws if participant is null or absent. toJson rejects a
 * null result rather than writing JSON null.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateEventRegistrationResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateEventRegistrationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("participant")

    private val participantAdapter: JsonAdapter<Participant> =
        moshi.adapter(Participant::class.java, emptySet(), "participant")

    public override fun fromJson(reader: JsonReader): UpdateEventRegistrationResult {
        var participant: Participant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If participant appears more than once, each occurrence is parsed and the last
                // one is kept.
                0 -> participant = participantAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("participant", "participant", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateEventRegistrationResult(
                participant = participant ?: throw Util.missingProperty("participant", "participant",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UpdateEventRegistrationResult?) {
        // A null value throws instead of being written, and wrapping this adapter with nullSafe()
        // lets callers write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.endObject()
    }

    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UpdateEventRegistrationResult").append(')')
    }
}
