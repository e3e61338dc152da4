/*
 * Converts UpdateUserClubsResponse to and from JSON, using one adapter per property type taken
 * from the Moshi instance. fromJson reads the object key by key, storing each recognised value in
 * a local variable, skipping unknown keys and letting a repeated key overwrite its earlier value.
 * When the object ends, the response is built. error and result may be absent or null, but
 * methodName, now and status must each appear with a non-null value. toJson writes the five keys
 * in the same order as options.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class UpdateUserClubsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUserClubsResponse>() {
    /**
     * The indices 0 to 4 from selectName follow this list, with error first, unlike
     * GetRecapResponseJsonAdapter's order; the when branches must match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "error",
            "methodName",
            "now",
            "status",
            "result",
        )
    private val errorAdapter: JsonAdapter<BaseError?> =
        moshi.adapter(
            BaseError::class.java,
            emptySet(),
            "error",
        )
    /**
     * Reused for both methodName and status.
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
    private val resultAdapter: JsonAdapter<UpdateUserClubsResult?> =
        moshi.adapter(
            UpdateUserClubsResult::class.java,
            emptySet(),
            "result",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateUserClubsResponse {
        reader.beginObject()
        var error: BaseError? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var result: UpdateUserClubsResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null error is valid and leaves error null, the same as leaving the key out.
                0 -> error = errorAdapter.fromJson(reader)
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
                // A status that is present but null fails here, before the rest of the object is
                // read.
                3 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                4 -> result = resultAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"methodName":"m","now":1,"status":"ok","result":null} builds a response with
        // null error and result; {"now":1} fails on methodName first, because the checks run in
        // argument order.
        return UpdateUserClubsResponse(
            error =
                error,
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
            result =
                result,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateUserClubsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null error or result is passed on, so when serializeNulls is off those keys are
        // dropped from the output.
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("methodName")
        stringAdapter.toJson(writer, value.methodName)
        writer.name("now")
        longAdapter.toJson(writer, value.now)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserClubsResponse)"
}
