/*
 * Reads and writes EventResponse as a JSON object with Moshi's streaming API. fromJson walks the
 * object key by key, matches each name against options and hands the value to a typed adapter
 * built once from the Moshi instance; required fields are checked only after the whole object is
 * consumed. toJson writes all five names in a fixed order. result and error are optional, while
 * methodName, now and status must be present and non-null.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

internal class EventResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EventResponse>() {
    /**
     * Index order here is the contract for the when in fromJson: 0 result, 1 methodName, 2 now, 3
     * status, 4 error; reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "methodName", "now",
            "status", "error")

    private val resultAdapter: JsonAdapter<EventResult?> = moshi.adapter(EventResult::class.java,
            emptySet(), "result")

    /**
     * One String adapter serves both methodName and status, as both are plain String with no
     * qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "methodName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "now")

    private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java,
            emptySet(), "error")

    override fun fromJson(reader: JsonReader): EventResponse {
        var result: EventResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // an absent key is caught after endObject by missingProperty; a repeated key
                // simply overwrites the earlier value.
                1 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName", "methodName", reader)
                2 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> error = baseErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventResponse(
                result = result,
                methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
                now = now ?: throw Util.missingProperty("now", "now", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: EventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("methodName")
        stringAdapter.toJson(writer, value.methodName)
        writer.name("now")
        longAdapter.toJson(writer, value.now)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("error")
        baseErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EventResponse").append(')')
    }
}
