/*
 * Converts SubmitServiceTicketRequest to and from a four-key JSON object. fromJson collects values
 * in any key order and skips unknown keys. name, email and description accept null or absence,
 * while topic must be present and non-null, which is checked once the object ends. toJson writes
 * the keys in declaration order.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi JSON adapter for [SubmitServiceTicketRequest].

class SubmitServiceTicketRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<com.dralatia.library.service.api.system.model.SubmitServiceTicketRequest>() {

    private val options = JsonReader.Options.of("name", "email", "description", "topic")
    /**
     * A single String adapter serves name, email and description. The last argument only labels
     * the field in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "topic")

    override fun fromJson(reader: JsonReader): com.dralatia.library.service.api.system.model.SubmitServiceTicketRequest? {
        reader.beginObject()
        var name: String? = null
        var email: String? = null
        var description: String? = null
        var topic: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // These three branches have no null check, so {"name":null} and a missing name
                // both yield null.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                // A JSON null for topic fails here, while an absent topic fails at construction
                // below, after endObject.
                3 -> topic = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topic", "topic", reader
                )
            }
        }
        reader.endObject()
        // The named arguments let topic come before description here and still match the
        // constructor's parameters.
        return SubmitServiceTicketRequest(
            name = name,
            email = email,
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
            description = description,
        )
    }

    override fun toJson(
        writer: JsonWriter, value: com.dralatia.library.service.api.system.model.SubmitServiceTicketRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("topic")
        intAdapter.toJson(writer, value.topic)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(SubmitServiceTicketRequest)") }
}
