/*
 * Converts ChangePasswordResponse to and from a JSON object with five keys. fromJson collects
 * result, methodName, now, status and error into nullable locals and skips unknown keys, with the
 * last value winning for a repeated key. It then builds the response, requiring methodName, now
 * and status to be present and non-null, while result and error may be absent or null. toJson
 * writes the same five names in the same order through the same adapters.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

internal class ChangePasswordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordResponse>() {
    /**
     * selectName returns each name's position here, which must match the when branches in
     * fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "result",
            "methodName",
            "now",
            "status",
            "error",
        )
    /**
     * Resolves the nested result object through Moshi, whose adapter for ChangePasswordResult
     * reads its token; null is allowed.
     */
    private val resultAdapter: JsonAdapter<ChangePasswordResult?> =
        moshi.adapter(ChangePasswordResult::class.java, emptySet(), "result")
    /**
     * A single String adapter serves both methodName and status.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "methodName")
    /**
     * Primitive long adapter for the required now value.
     */
    private val nowAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "now")
    private val errorAdapter: JsonAdapter<BaseError?> =
        moshi.adapter(BaseError::class.java, emptySet(), "error")

    /**
     * Each required key throws unexpectedNull when its value is an explicit null and
     * missingProperty when the key is absent.
     */
    override fun fromJson(reader: JsonReader): ChangePasswordResponse {
        reader.beginObject()
        var result: ChangePasswordResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // result and error accept JSON null and an absent key alike, both giving null.
                0 ->
                    result = resultAdapter.fromJson(reader)

                1 ->
                    methodName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "methodName",
                                "methodName",
                                reader,
                            )

                // Fails at once on an explicit null, so that the error reports the path of the
                // offending value.
                2 ->
                    now =
                        nowAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "now",
                                "now",
                                reader,
                            )

                3 ->
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )

                4 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name must have both its name and its value consumed before the
                    // loop asks hasNext again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are detected only here, after the whole object has been read.
        return ChangePasswordResponse(
            result = result,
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
            error = error,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChangePasswordResponse?,
    ) {
        // A null response is rejected; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Writes all five names even when result or error is null; whether those names appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("methodName")
        stringAdapter.toJson(writer, value.methodName)
        writer.name("now")
        nowAdapter.toJson(writer, value.now)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(ChangePasswordResponse)") }
}
