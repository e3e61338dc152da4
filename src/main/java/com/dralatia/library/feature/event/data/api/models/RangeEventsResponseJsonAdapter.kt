/*
 * Reads and writes the RPC envelope that wraps a RangeEventsResult, using delegate adapters built
 * once from the Moshi instance. fromJson collects the five keys in any order, skips unknown ones,
 * and then calls the constructor directly. methodName, now and status are required, while result
 * and error may be null or absent. toJson writes all five keys in a fixed order.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class RangeEventsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RangeEventsResponse>() {
    /**
     * The index order here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result", "methodName", "now", "status", "error"
    )

    /**
     * Nested result adapter, resolved by Moshi for RangeEventsResult, which holds the two
     * RangeEvent lists.
     */
    private val resultAdapter: JsonAdapter<RangeEventsResult?> = moshi.adapter(
        RangeEventsResult::class.java, emptySet(), "result"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "methodName"
    )

    /**
     * Primitive long for now; the local in fromJson is a boxed Long? only so that a missing key
     * can be detected.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "now"
    )

    private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter(
        BaseError::class.java, emptySet(), "error"
    )

    override fun fromJson(reader: JsonReader): RangeEventsResponse {
        var result: RangeEventsResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value, and unknown keys are skipped along with
        // their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // result and error accept a JSON null or a missing key and are passed on as null.
                // No defaults apply, because every constructor argument is always supplied.
                0 -> result = resultAdapter.fromJson(reader)
                1 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "methodName", "methodName", reader
                )
                2 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "now", "now", reader
                )
                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )
                4 -> error = baseErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys raise missingProperty here, after the whole object has been
        // consumed.
        return RangeEventsResponse(
            result,
            methodName ?: throw Util.missingProperty(
                "methodName", "methodName", reader
            ),
            now ?: throw Util.missingProperty("now", "now", reader),
            status ?: throw Util.missingProperty(
                "status", "status", reader
            ),
            error
        )
    }

    /**
     * A null envelope is refused; each property, including a null result or error, is handed to
     * its adapter under its key.
     */
    override fun toJson(writer: JsonWriter, value: RangeEventsResponse?) {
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

    /**
     * Fixed description of this adapter; the 41 only presizes the builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RangeEventsResponse").append(')')
    }
}
