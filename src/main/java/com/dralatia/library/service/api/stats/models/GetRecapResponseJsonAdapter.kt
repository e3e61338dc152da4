/*
 * Reads and writes the JSON form of GetRecapResponse, using one adapter per property type that is
 * taken from the Moshi instance at construction. fromJson reads the object once. It matches each
 * key to an index in options and keeps values in local nullable variables, building the response
 * only after endObject, so a repeated key keeps its last value. result and error may be absent or
 * null, but methodName, now and status must be present and non-null or Util builds the thrown
 * exception. toJson writes all five keys in a fixed order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class GetRecapResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetRecapResponse>() {
    /**
     * The order of these keys sets the indices that selectName returns below, with 0 for result up
     * to 4 for error, so reordering the strings means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result",
            "methodName",
            "now",
            "status",
            "error",
        )
    private val resultAdapter: JsonAdapter<GetRecapResult?> =
        moshi.adapter(
            GetRecapResult::class.java,
            emptySet(),
            "result",
        )
    /**
     * Used for both methodName and status; the trailing field name is only what Moshi reports if
     * lookup fails and does not limit which field uses the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "methodName",
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "now",
        )
    private val baseErrorAdapter: JsonAdapter<BaseError?> =
        moshi.adapter(
            BaseError::class.java,
            emptySet(),
            "error",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetRecapResponse {
        reader.beginObject()
        var result: GetRecapResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not recognised are skipped, name first and then value, so
                    // extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = resultAdapter.fromJson(reader)
                // A JSON null for a required string is refused here at once, while a key that
                // never appears is caught after the loop by missingProperty.
                1 -> methodName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "methodName",
                        "methodName",
                        reader,
                    )
                2 -> now = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "now",
                        "now",
                        reader,
                    )
                3 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                4 -> error = baseErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"methodName":"m","now":5,"status":"ok"} gives null result and error; removing
        // "now" makes this call throw missingProperty for now.
        return GetRecapResponse(
            result =
                result,
            methodName =
                methodName
                    ?: throw Util.missingProperty(
                        "methodName",
                        "methodName",
                        reader,
                    ),
            now =
                now
                    ?: throw Util.missingProperty(
                        "now",
                        "now",
                        reader,
                    ),
            status =
                status
                    ?: throw Util.missingProperty(
                        "status",
                        "status",
                        reader,
                    ),
            error =
                error,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetRecapResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null result or error is still handed to its adapter, and the writer's serializeNulls
        // setting decides whether the key is kept in the output.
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

    override fun toString(): String = "GeneratedJsonAdapter(GetRecapResponse)"
}
