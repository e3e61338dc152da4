/*
 * Converts UpdateEventRegistrationRequest to and from a JSON object holding a string eventId and a
 * boolean isRegistered. Keys may arrive in any order. Each value is parsed by the matching String
 * or Boolean adapter into a nullable local, unknown keys are skipped, and the request is created
 * only after the whole object has been read.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateEventRegistrationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateEventRegistrationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "isRegistered")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    /**
     * Boolean::class.javaPrimitiveType requests the adapter for primitive boolean, matching the
     * non-null isRegistered property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isRegistered")

    public override fun fromJson(reader: JsonReader): UpdateEventRegistrationRequest {
        var eventId: String? = null
        var isRegistered: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "eventId", reader)
                // Two failure cases are kept apart: a key present with a JSON null throws
                // unexpectedNull here, and a key absent from the object throws missingProperty
                // below. For example, {"eventId":"e1"} fails with isRegistered reported as
                // missing.
                1 -> isRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRegistered",
                        "isRegistered", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateEventRegistrationRequest(
                eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                isRegistered = isRegistered ?: throw Util.missingProperty("isRegistered",
                        "isRegistered", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UpdateEventRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("isRegistered")
        booleanAdapter.toJson(writer, value.isRegistered)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("UpdateEventRegistrationRequest").append(')')
    }
}
