/*
 * Reads and writes CheckProfileNameProfaneResponse as a JSON object with the keys result,
 * methodName, now, status and error. One adapter per value type is looked up from Moshi once, at
 * construction, and then reused; methodName and status share the String adapter. fromJson collects
 * each value into a nullable local while it scans keys in any order. After endObject it checks
 * that the four required values arrived, while error may be absent or null. toJson always writes
 * all five keys in a fixed order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.dralatia.library.service.response.BaseError

class CheckProfileNameProfaneResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckProfileNameProfaneResponse>() {
    /**
     * The position of each name is the index selectName returns, so this list and the when
     * branches in fromJson must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "result",
            "methodName",
            "now",
            "status",
            "error")

    private val resultAdapter: JsonAdapter<UsernameProfanityResult> =
        moshi.adapter(
            UsernameProfanityResult::class.java,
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
     * This adapter is looked up for the primitive long type, so a JSON number with a fraction or
     * beyond the long range makes the reader throw instead of giving a value.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "now"
        )

    private val baseErrorAdapter: JsonAdapter<BaseError> =
        moshi.adapter(
            BaseError::class.java,
            emptySet(),
            "error"
        )

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun fromJson(reader: JsonReader): CheckProfileNameProfaneResponse {
        var result: UsernameProfanityResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, an input beginning {"status":"ok","now":5,"extra":1 fills status
            // through index 3 and now through index 2. extra gets -1 and is skipped, so key order
            // in the input does not matter.
            when (reader.selectName(options)) {
                0 ->
                    result =
                        resultAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull(
                            "result",
                            "result",
                            reader
                        )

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

                        // error has no null check, so both a JSON null and an absent key leave it
                        // null.
                        4 -> error = baseErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked here, not in the loop. A key that never appeared raises a
        // missing-property error naming that key, which differs from the unexpected-null error
        // raised for an explicit null.
        return CheckProfileNameProfaneResponse(
                result =
                result
                    ?: throw Util.missingProperty("result", "result", reader),

                methodName =
                methodName
                    ?: throw Util.missingProperty("methodName", "methodName", reader),

                now =
                now
                    ?: throw Util.missingProperty("now", "now", reader),

                status =
                status
                    ?: throw Util.missingProperty("status", "status", reader),

                error =
                error)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CheckProfileNameProfaneResponse?
    ) {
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

        // A null error is passed on to the adapter; whether the key then appears with null depends
        // on the writer's serializeNulls setting.
        writer.name("error")
        baseErrorAdapter.toJson(writer, value_.error)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckProfileNameProfaneResponse)"
}
