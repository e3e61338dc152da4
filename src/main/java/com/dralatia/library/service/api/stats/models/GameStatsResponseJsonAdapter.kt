/*
 * Converts GameStatsResponse to and from a JSON object with five keys, passing each value to an
 * adapter fetched from Moshi when this adapter is built. Keys are read in any order into nullable
 * locals, and unknown keys are skipped. The object is assembled only after endObject, so a missing
 * required key is reported there. Only error may be null or absent, and writing emits all five
 * keys in declaration order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

public class GameStatsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameStatsResponse>() {
    /**
     * Each name's index here is the case number it matches in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "methodName", "now", "status", "result")
    private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java, emptySet(), "error")
    /**
     * Shared by methodName and status, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "methodName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")
    private val gameStatsResultAdapter: JsonAdapter<GameStatsResult> =
        moshi.adapter(GameStatsResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): GameStatsResponse {
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var result: GameStatsResult? = null
        reader.beginObject()
        // error starts as null and stays null when the key is missing or set to JSON null; a later
        // duplicate key overwrites an earlier one.
        var error: BaseError? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = baseErrorAdapter.fromJson(reader)
                1 -> methodName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("methodName", "methodName", reader)

                // now must be a whole number that fits in a Long; any other literal makes the
                // reader throw.
                2 -> now =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("now", "now", reader)

                3 -> status =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)

                4 -> result = gameStatsResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"methodName":"m","now":1,"status":"ok","result":{...}} succeeds with error
        // null, but dropping status throws a missing-property error here.
        return GameStatsResponse(
            error = error,
            methodName = methodName ?: throw Util.missingProperty(
                "methodName",
                "methodName",
                reader
            ),
            now = now ?: throw Util.missingProperty("now", "now", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: GameStatsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        // A null error is passed to the nullable adapter as is, so whether the key appears as null
        // or is dropped depends on the writer's serializeNulls setting.
        baseErrorAdapter.toJson(writer, value_.error)
        writer.name("methodName")
        stringAdapter.toJson(writer, value_.methodName)
        writer.name("now")
        longAdapter.toJson(writer, value_.now)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("result")
        gameStatsResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(GameStatsResponse)") }
}
