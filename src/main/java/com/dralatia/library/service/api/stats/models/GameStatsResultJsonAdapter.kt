/*
 * Converts GameStatsResult to and from a JSON object with eight keys, using one adapter each for
 * the ApiGameStat list, the integers and the optional doubles. fromJson collects values into
 * nullable locals in any key order and builds the object after the closing brace. The list and the
 * four integers are required, while the three doubles default to null. toJson always writes the
 * eight keys in the order listed in options.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameStatsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameStatsResult>() {
    /**
     * Positions in this list are the branch numbers 0 to 7 in fromJson, so adding or moving a name
     * needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gameStats",
        "rangesVisited",
        "rangeVisits",
        "totalDurationMinutes",
        "totalShots",
        "longestShot",
        "topBallSpeed",
        "topClubSpeed"
    )

    private val gameStatsAdapter: JsonAdapter<List<ApiGameStat>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ApiGameStat::class.java
        ),
        emptySet(), "gameStats"
    )

    /**
     * One Int adapter serves all four integer keys: rangesVisited, rangeVisits,
     * totalDurationMinutes and totalShots.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "rangesVisited")

    /**
     * Uses the boxed Double type so that a JSON null reads as null instead of failing; the same
     * adapter serves longestShot, topBallSpeed and topClubSpeed.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "longestShot")

    override fun fromJson(reader: JsonReader): GameStatsResult {
        var gameStats: List<ApiGameStat>? = null
        var rangesVisited: Int? = null
        var rangeVisits: Int? = null
        var totalDurationMinutes: Int? = null
        var totalShots: Int? = null
        var longestShot: Double? = null
        var topBallSpeed: Double? = null
        var topClubSpeed: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null list fails at once, while an empty array is accepted and
                    // gives an empty list.
                    gameStats = gameStatsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gameStats", "gameStats", reader)
                }

                1 -> {
                    // Integer values must fit in an Int, so a value such as 2.5 or 3000000000
                    // makes the reader throw rather than truncate.
                    rangesVisited = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rangesVisited", "rangesVisited", reader)
                }

                2 -> {
                    rangeVisits = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rangeVisits", "rangeVisits", reader)
                }

                3 -> {
                    totalDurationMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "totalDurationMinutes",
                            "totalDurationMinutes",
                            reader
                        )
                }

                4 -> {
                    totalShots = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalShots", "totalShots", reader)
                }

                // The three optional doubles accept null without throwing, and a missing key also
                // leaves the local at null.
                5 -> longestShot = doubleAdapter.fromJson(reader)
                6 -> topBallSpeed = doubleAdapter.fromJson(reader)
                7 -> topClubSpeed = doubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example
        // {"gameStats":[],"rangesVisited":2,"rangeVisits":5,"totalDurationMinutes":90,"totalShots":120}
        // builds a result with all three doubles null; omitting totalShots instead throws a
        // missing-property error.
        return GameStatsResult(
            gameStats = gameStats
                ?: throw Util.missingProperty("gameStats", "gameStats", reader),
            rangesVisited = rangesVisited
                ?: throw Util.missingProperty("rangesVisited", "rangesVisited", reader),
            rangeVisits = rangeVisits
                ?: throw Util.missingProperty("rangeVisits", "rangeVisits", reader),
            totalDurationMinutes = totalDurationMinutes ?: throw Util.missingProperty(
                "totalDurationMinutes",
                "totalDurationMinutes",
                reader
            ),
            totalShots = totalShots
                ?: throw Util.missingProperty("totalShots", "totalShots", reader),
            longestShot = longestShot,
            topBallSpeed = topBallSpeed,
            topClubSpeed = topClubSpeed,
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: GameStatsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameStats")
        gameStatsAdapter.toJson(writer, value_.gameStats)
        writer.name("rangesVisited")
        intAdapter.toJson(writer, value_.rangesVisited)
        writer.name("rangeVisits")
        intAdapter.toJson(writer, value_.rangeVisits)
        writer.name("totalDurationMinutes")
        intAdapter.toJson(writer, value_.totalDurationMinutes)
        writer.name("totalShots")
        intAdapter.toJson(writer, value_.totalShots)
        writer.name("longestShot")
        // Null doubles are handed to the nullable adapter, so these three keys are written as null
        // or dropped depending on the writer's serializeNulls setting.
        doubleAdapter.toJson(writer, value_.longestShot)
        writer.name("topBallSpeed")
        doubleAdapter.toJson(writer, value_.topBallSpeed)
        writer.name("topClubSpeed")
        doubleAdapter.toJson(writer, value_.topClubSpeed)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(GameStatsResult)") }
}
