/*
 * Converts between JSON and GetInitialDataResponse with Moshi, handing the nested result and error
 * objects to adapters fetched once from the Moshi instance in the constructor. fromJson reads keys
 * in any order into local variables and builds the response only after the object ends, so
 * required keys are checked once the whole object is read. toJson writes the five keys in a fixed
 * order.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class GetInitialDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetInitialDataResponse>() {
    /**
     * The key order here sets the index that selectName returns, so the when branches in fromJson
     * must keep the same numbering: "now" is 2 and "error" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "methodName", "now", "status", "error")

    private val resultAdapter: JsonAdapter<GetInitialDataResult?> =
        moshi.adapter(GetInitialDataResult::class.java, emptySet(), "result")

    /**
     * Serves both methodName and status, since both are plain strings.
     */
    private val methodNameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "methodName")

    private val nowAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "now"
    )

    private val errorAdapter: JsonAdapter<BaseError?> =
        moshi.adapter(BaseError::class.java, emptySet(), "error")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(GetInitialDataResponse)") }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): GetInitialDataResponse {
        var result: GetInitialDataResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values; a key that appears
            // twice keeps the last value read.
            when (reader.selectName(options)) {
                0 -> {
                    // result and error may be JSON null or absent and then stay null, while the
                    // other three fields reject an explicit null inside the loop.
                    result = resultAdapter.fromJson(reader)
                }
                1 -> {
                    methodName = methodNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "methodName", "methodName", reader
                    )
                }
                2 -> {
                    now = nowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "now", "now", reader
                    )
                }
                3 -> {
                    status = methodNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                }
                4 -> {
                    error = errorAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent methodName, now or status throws here, after the object has been consumed,
        // while an explicit null was already rejected inside the loop.
        return GetInitialDataResponse(
            result = result,
            methodName = methodName ?: throw Util.missingProperty(
                "methodName", "methodName", reader
            ),
            now = now ?: throw Util.missingProperty("now", "now", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error
        )
    }

    /**
     * Null is refused rather than written as JSON null; callers that need nullable output wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GetInitialDataResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("methodName")
        methodNameAdapter.toJson(writer, value_.methodName)
        writer.name("now")
        nowAdapter.toJson(writer, value_.now)
        writer.name("status")
        methodNameAdapter.toJson(writer, value_.status)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
