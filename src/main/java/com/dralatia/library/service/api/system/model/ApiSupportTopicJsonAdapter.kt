/*
 * Converts ApiSupportTopic to and from a JSON object keyed "value" and "topic". The int and string
 * adapters are taken from the Moshi instance once, at construction. Reading collects both fields
 * while walking the object and builds the class only after the object ends; writing emits both
 * keys in that fixed order.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



class ApiSupportTopicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSupportTopic>() {
    /**
     * Capacity 37 is 20 + 1 + 15 + 1, the length of "GeneratedJsonAdapter(ApiSupportTopic)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("ApiSupportTopic").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("value", "topic")

    private val valueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    private val topicAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topic")

    override fun fromJson(reader: JsonReader): ApiSupportTopic {
        var value__: Int? = null
        var topic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the key's index in options or -1; unknown keys are skipped with their values,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> value__ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__", "value", reader
                    )

                1 -> topic = topicAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topic", "topic", reader
                    )
            }
        }
        reader.endObject()
        // An explicit JSON null fails above with unexpectedNull, while an absent key fails here
        // with missingProperty.
        return ApiSupportTopic(
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSupportTopic?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.endObject()
    }
}
