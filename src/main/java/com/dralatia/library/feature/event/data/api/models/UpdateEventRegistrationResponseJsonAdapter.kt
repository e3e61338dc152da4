/*
 * Converts UpdateEventRegistrationResponse to and from JSON, with five keys matched by their
 * position in options: result, methodName, now, status and error. fromJson fills nullable locals
 * as keys appear and hands nested values to the adapters for UpdateEventRegistrationResult and
 * BaseError. It then builds the response after endObject. methodName, now and status must be
 * present and non-null, while result and error may be null or absent. toJson writes all five keys
 * in the same order, including result and error when they are null.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

public class UpdateEventRegistrationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateEventRegistrationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "methodName",
            "now", "status", "error")

    private val resultAdapter: JsonAdapter<UpdateEventRegistrationResult?> =
        moshi.adapter(UpdateEventRegistrationResult::class.java, emptySet(), "result")

    /**
     * Shared by methodName and status, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "methodName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "now")

    private val baseErrorAdapter: JsonAdapter<BaseError?> =
        moshi.adapter(BaseError::class.java, emptySet(), "error")

    public override fun fromJson(reader: JsonReader): UpdateEventRegistrationResponse {
        var result: UpdateEventRegistrationResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // result, like error below, has no null or presence check, so a JSON null and a
                // missing key both leave it null.
                0 -> result = resultAdapter.fromJson(reader)
                1 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
                        "methodName", reader)
                2 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now",
                        reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                4 -> error = baseErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"methodName":"m","now":5,"status":"ok"} parses to a response whose result and
        // error are null, whereas removing now makes missingProperty throw.
        return UpdateEventRegistrationResponse(
                result = result,
                methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
                now = now ?: throw Util.missingProperty("now", "now", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                error = error
        )
    }

    public override fun toJson(writer: JsonWriter, value: UpdateEventRegistrationResponse?) {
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

    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("UpdateEventRegistrationResponse").append(')')
    }
}
