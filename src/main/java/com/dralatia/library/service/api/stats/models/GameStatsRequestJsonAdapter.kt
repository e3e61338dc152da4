/*
 * Reads and writes GameStatsRequest as a JSON object with no known keys: every incoming key is
 * skipped, and the output is always {}.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameStatsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameStatsRequest>() {
    /**
     * With no names listed, selectName returns -1 for every key, so the loop only ever takes the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()


    override fun fromJson(reader: JsonReader): GameStatsRequest {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"a":1} still yields a fresh, empty GameStatsRequest.
        return GameStatsRequest(
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: GameStatsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(GameStatsRequest)") }
}
