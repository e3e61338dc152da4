/*
 * Maps FieldInUseResponse to and from a JSON object with Moshi. fromJson walks the keys once,
 * collecting each into a local, then builds the object and checks the required fields. methodName,
 * now and status must be present and non-null, while error and result fall back to null when
 * absent or null. toJson always writes all five keys in a fixed order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class FieldInUseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldInUseResponse>() {
    /**
     * Positions 0 to 4 in this list are the indices matched by the when in fromJson, so reordering
     * the names here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("methodName", "now", "status", "error",
        "result")

    /**
     * Shared by methodName and status, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "now")

    private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java,
        emptySet(), "error")

    private val fieldInUseResultAdapter: JsonAdapter<FieldInUseResult?> =
        moshi.adapter(FieldInUseResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): FieldInUseResponse {
        var now: Long? = null
        var methodName: String? = null
        var status: String? = null
        var error: BaseError? = null
        var result: FieldInUseResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName", "methodName", reader)
                1 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // These are nullable fields: an explicit JSON null and an absent key both leave
                // them null.
                3 -> error = baseErrorAdapter.fromJson(reader)
                4 -> result = fieldInUseResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"methodName":"m","now":1,"status":"ok"} yields a response with a null error
        // and a null result. Dropping status throws a missing-property error here.
        return FieldInUseResponse(
            methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
            now = now ?: throw Util.missingProperty("now", "now", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
            result = result
        )
    }

    /**
     * A null argument is rejected, so callers that need null output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FieldInUseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("methodName")
        stringAdapter.toJson(writer, value_.methodName)
        writer.name("now")
        longAdapter.toJson(writer, value_.now)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        baseErrorAdapter.toJson(writer, value_.error)
        writer.name("result")
        fieldInUseResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(FieldInUseResponse)")
}
