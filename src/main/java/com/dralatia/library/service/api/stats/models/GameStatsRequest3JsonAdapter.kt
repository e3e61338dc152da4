/*
 * Maps GameStatsRequest3 to and from a JSON object holding one string key, userGuid, using Moshi's
 * String adapter for the value. Reading skips any other keys but rejects a null or missing
 * userGuid. Writing always emits exactly that one key.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameStatsRequest3JsonAdapter(moshi: Moshi) : JsonAdapter<GameStatsRequest3>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userGuid")

    private val userGuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userGuid")

    override fun fromJson(reader: JsonReader): GameStatsRequest3 {
        var userGuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 only for userGuid, which matches its place in options, and -1
            // for any other name; that name is left unconsumed, so it must be skipped along with
            // its value.
            when (reader.selectName(options)) {
                0 -> userGuid = userGuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userGuid",
                    "userGuid",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {"other":true} leaves userGuid null and throws here.
        return GameStatsRequest3(
            userGuid = userGuid
                ?: throw Util.missingProperty("userGuid", "userGuid", reader)
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: GameStatsRequest3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userGuid")
        userGuidAdapter.toJson(writer, value_.userGuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(GameStatsRequest3)") }
}
