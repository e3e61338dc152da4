/*
 * Reads and writes CreateUserResponse as a JSON object with the keys result, methodName, now,
 * status and error. The adapters are looked up from Moshi once, when this adapter is built, and
 * methodName and status share the String one. fromJson scans keys into nullable locals. After
 * endObject it insists only on methodName, now and status, so a reply that carries no result still
 * parses. toJson writes all five keys in a fixed order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.dralatia.library.service.response.BaseError

class CreateUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUserResponse>() {
    /**
     * Each name's position is the index selectName yields, and it matches one to one with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "result",
            "methodName",
            "now",
            "status",
            "error")

    private val resultAdapter: JsonAdapter<CreateUserResult> =
        moshi.adapter(
            CreateUserResult::class.java,
            emptySet(),
            "result"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "methodName"
        )

    /**
     * This is a primitive long lookup, so a fractional or out-of-range number fails in the reader.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "now"
        )

    private val baseErrorAdapter: JsonAdapter<BaseError?> =
        moshi.adapter(
            BaseError::class.java,
            emptySet(),
            "error"
        )

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun fromJson(reader: JsonReader): CreateUserResponse {
        var result: CreateUserResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // result has no null check, so a JSON null or a missing result key leaves it null,
                // which the constructor accepts.
                0 -> result = resultAdapter.fromJson(reader)
                        1 ->
                            methodName =
                                stringAdapter.fromJson(
                                    reader
                                ) ?: throw Util.unexpectedNull(
                                    "methodName",
                                    "methodName",
                                    reader
                                )

                        2 ->
                            now =
                                longAdapter.fromJson(
                                    reader
                                ) ?: throw Util.unexpectedNull(
                                    "now",
                                    "now",
                                    reader
                                )

                        3 ->
                            status =
                                stringAdapter.fromJson(
                                    reader
                                ) ?: throw Util.unexpectedNull(
                                    "status",
                                    "status",
                                    reader
                                )

                        // error is handled the same way, so a parsed reply may have both result
                        // and error null.
                        4 -> error = baseErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only methodName, now and status are checked here; each missing one throws a
        // missing-property error naming its key. The check runs after endObject, so the whole
        // object has been consumed first.
        return CreateUserResponse(result = result,
                methodName = methodName
                    ?: throw Util.missingProperty("methodName", "methodName", reader),

                now = now
                    ?: throw Util.missingProperty("now", "now", reader),

                status = status
                    ?: throw Util.missingProperty("status", "status", reader),

                error = error)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateUserResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // result and error are written even when null, which leaves their output to the nested
        // adapters and to the writer's null handling.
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

    override fun toString(): String = "GeneratedJsonAdapter(CreateUserResponse)"
}
