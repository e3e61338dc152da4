/*
 * Reads and writes ApiSessionRecap as a JSON object through Moshi, giving the three Int fields one
 * shared adapter and delegating the gameRecaps list to whatever adapter Moshi finds for
 * ApiGameRecap. fromJson gathers values into nullable locals as keys arrive in any order, then
 * builds the recap once the object closes. A null value, or any absent key, stops parsing with an
 * exception.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiSessionRecapJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSessionRecap>() {

    /**
     * The index selectName returns is the position here: 0 internalRangeId, 1 startedOn, 2
     * gameRecaps, 3 minutesOfPlay, 4 tracedShots. The when branches in fromJson rely on it.
     */
    private val options = JsonReader.Options.of(
        "internalRangeId", "startedOn", "gameRecaps", "minutesOfPlay", "tracedShots",
    )

    /**
     * Used for internalRangeId, minutesOfPlay and tracedShots alike.
     */
    private val integerAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "internalRangeId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "startedOn")

    /**
     * Each list element is read by the adapter Moshi resolves for ApiGameRecap.
     */
    private val listAdapter = moshi.adapter<List<ApiGameRecap>>(
        Types.newParameterizedType(
            List::class.java,
            ApiGameRecap::class.java,
        ), emptySet(), "gameRecaps"
    )

    override fun fromJson(reader: JsonReader): ApiSessionRecap {
        var internalRangeId: Int? = null
        var startedOn: String? = null
        var gameRecaps: List<ApiGameRecap>? = null
        var minutesOfPlay: Int? = null
        var tracedShots: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, because each branch only fills its own local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader at the next key, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null where an Int is required throws instead of defaulting to zero.
                0 -> internalRangeId = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "internalRangeId", "internalRangeId", reader
                )
                1 -> startedOn =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startedOn", "startedOn", reader)
                2 -> gameRecaps =
                    listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameRecaps", "gameRecaps", reader)
                3 -> minutesOfPlay = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minutesOfPlay", "minutesOfPlay", reader
                )
                4 -> tracedShots = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tracedShots", "tracedShots", reader
                )
            }
        }
        // Only after endObject are absent keys reported. An object with only startedOn and
        // gameRecaps fails first on internalRangeId.
        reader.endObject()
        return ApiSessionRecap(
            internalRangeId = internalRangeId ?: throw Util.missingProperty(
                "internalRangeId", "internalRangeId", reader
            ),
            startedOn = startedOn ?: throw Util.missingProperty("startedOn", "startedOn", reader),
            gameRecaps = gameRecaps ?: throw Util.missingProperty("gameRecaps", "gameRecaps", reader),
            minutesOfPlay = minutesOfPlay ?: throw Util.missingProperty(
                "minutesOfPlay", "minutesOfPlay", reader
            ),
            tracedShots = tracedShots ?: throw Util.missingProperty("tracedShots", "tracedShots", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSessionRecap?) {
        if (value == null) {
            // A null recap cannot be written here; callers wrap the adapter with nullSafe() for
            // that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the five keys in property order; no value can be null.
        writer.beginObject()
        writer.name("internalRangeId")
        integerAdapter.toJson(writer, value.internalRangeId)
        writer.name("startedOn")
        stringAdapter.toJson(writer, value.startedOn)
        writer.name("gameRecaps")
        listAdapter.toJson(writer, value.gameRecaps)
        writer.name("minutesOfPlay")
        integerAdapter.toJson(writer, value.minutesOfPlay)
        writer.name("tracedShots")
        integerAdapter.toJson(writer, value.tracedShots)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "ApiSessionRecap", 1
     * for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ApiSessionRecap").append(')')
    }
}
