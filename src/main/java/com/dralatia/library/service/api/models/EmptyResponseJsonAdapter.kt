/*
 * Converts EmptyResponse to and from a JSON object with the keys result, methodName, now, status
 * and error. fromJson walks the keys once and stores each recognised value in a nullable local. It
 * builds the response only after the object closes, so the key order in the input does not matter.
 * The required fields fail on an explicit null and also when they are absent, while result and
 * error accept both. toJson emits the keys in one fixed order.
 */
package com.dralatia.library.service.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.dralatia.library.service.response.BaseError



class EmptyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyResponse>() {

    /**
     * Positions here give the indices used by the when branches in fromJson, from 0 for result to
     * 4 for error. Reordering one without the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "methodName",
        "now",
        "status",
        "error"
    )

    /**
     * Any::class.java resolves to Moshi's object adapter, so result decodes to maps, lists,
     * strings, doubles, booleans or null.
     */
    private val resultAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "result")
    /**
     * methodName and status both use this one string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")
    private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): EmptyResponse {
        var result: Any? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, including any
                    // nested object or array, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = resultAdapter.fromJson(reader)
                // An explicit JSON null for a non-null field throws a JsonDataException that names
                // the field and the reader path. If a key appears twice, the later value
                // overwrites the earlier one.
                1 -> methodName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("methodName", "methodName", reader)
                2 -> now = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("now", "now", reader)
                3 -> status = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("status", "status", reader)
                4 -> error = baseErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent required keys are found only here, after the whole object has been read. For
        // example, {"now":1,"status":"ok"} gets through the loop and then fails on methodName.
        return EmptyResponse(
            result = result,
            methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
            now = now ?: throw Util.missingProperty("now", "now", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmptyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("methodName")
        stringAdapter.toJson(writer, value_.methodName)
        writer.name("now")
        longAdapter.toJson(writer, value_.now)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        baseErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmptyResponse)"
}
