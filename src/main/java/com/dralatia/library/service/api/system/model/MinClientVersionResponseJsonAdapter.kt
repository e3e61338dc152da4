/*
 * Converts MinClientVersionResponse to and from a JSON object with five keys. fromJson reads keys
 * in any order into local nullable variables, skips unknown ones, and builds the response only
 * after the object ends. result and error accept null or absence, while methodName, now and status
 * must be present and non-null. result and error are decoded by adapters obtained from the Moshi
 * instance, so their own rules apply inside them.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

// Moshi JSON adapter for [MinClientVersionResponse].

class MinClientVersionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MinClientVersionResponse>() {

    /**
     * The position of each name in this list is the value selectName returns, so the branches
     * below must keep the same order: 0 for result through 4 for error.
     */
    private val options = JsonReader.Options.of(
        "result", "methodName", "now", "status", "error"
    )
    private val resultAdapter: JsonAdapter<MinClientVersionResult> = moshi.adapter(
        MinClientVersionResult::class.java, emptySet(), "result"
    )
    /**
     * methodName and status share this adapter. The last argument only names the field in lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")
    private val errorAdapter: JsonAdapter<BaseError> = moshi.adapter(BaseError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): MinClientVersionResponse? {
        reader.beginObject()
        var result: MinClientVersionResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null and an absent key both leave result null, and no check follows.
                0 -> {
                    result = resultAdapter.fromJson(reader)
                }

                1 -> {
                    // A present null fails here. An absent key fails only after the loop, through
                    // Util.missingProperty instead.
                    methodName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("methodName", "methodName", reader)
                }

                2 -> {
                    now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
                }

                3 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }

                4 -> {
                    error = errorAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a missing required key fails only once the whole object
        // has been consumed. For example, {"now":1,"status":"ok"} throws here for methodName.
        return MinClientVersionResponse(
            result = result,
            methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
            now = now ?: throw Util.missingProperty("now", "now", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
        )
    }

    /**
     * result and error are handed to their adapters even when null. Whether those keys then appear
     * depends on those adapters and the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: MinClientVersionResponse?) {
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
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(MinClientVersionResponse)") }
}
