/*
 * Converts GetScoresRequest to and from JSON with Moshi. fromJson matches each name against the
 * options table, reads the value with a string, int or nullable adapter, and skips unknown names.
 * gameMode, leaderboardGroup and timePeriod are rejected when explicitly null during reading and
 * when missing once the object ends. The class has no default parameters, so it is built by
 * calling its constructor directly, and any optional field left out of the JSON stays null. toJson
 * writes all ten fields in a fixed order.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GetScoresRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetScoresRequest>() {
    /**
     * The position of each name is the index that selectName returns and that the branches in
     * fromJson match. Reordering this list without changing those branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gameMode",
        "leaderboardGroup",
        "timePeriod",
        "rangeId",
        "stateOrTerritory",
        "countryCode",
        "configurationId",
        "courseId",
        "teeId",
        "holeSet",
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gameMode")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "leaderboardGroup")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rangeId")
    /**
     * javaObjectType gives the boxed Integer, so holeSet can hold null, unlike the primitive type
     * used for leaderboardGroup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "holeSet")

    override fun fromJson(reader: JsonReader): GetScoresRequest {
        var gameMode: String? = null
        var leaderboardGroup: Int? = null
        var timePeriod: String? = null
        var rangeId: String? = null
        var stateOrTerritory: String? = null
        var countryCode: String? = null
        var configurationId: String? = null
        var courseId: String? = null
        var teeId: String? = null
        // Every local starts as null, so a key that never appears can be detected after the loop.
        var holeSet: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameMode = stringAdapter.fromJson(reader)
                    // A JSON null here fails at once: {"gameMode":null} is reported as an
                    // unexpected null, not as a missing property.
                    if (gameMode == null) {
                        throw Util.unexpectedNull("gameMode", "gameMode", reader)
                    }
                }
                1 -> {
                    leaderboardGroup = intAdapter.fromJson(reader)
                    if (leaderboardGroup == null) {
                        throw Util.unexpectedNull("leaderboardGroup", "leaderboardGroup", reader)
                    }
                }
                2 -> {
                    timePeriod = stringAdapter.fromJson(reader)
                    if (timePeriod == null) {
                        throw Util.unexpectedNull("timePeriod", "timePeriod", reader)
                    }
                }

                // Optional fields are null both for an explicit JSON null and for an absent key.
                3 -> rangeId = nullableStringAdapter.fromJson(reader)
                4 -> stateOrTerritory = nullableStringAdapter.fromJson(reader)
                5 -> countryCode = nullableStringAdapter.fromJson(reader)
                6 -> configurationId = nullableStringAdapter.fromJson(reader)
                7 -> courseId = nullableStringAdapter.fromJson(reader)
                8 -> teeId = nullableStringAdapter.fromJson(reader)
                9 -> holeSet = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    // skipName followed by skipValue drops an unknown key together with its whole
                    // value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"gameMode":"a","timePeriod":"b"}, leaderboardGroup is still null here, so
        // missingProperty is thrown. These checks also let the values below be passed as non-null.
        if (gameMode == null) {
            throw Util.missingProperty("gameMode", "gameMode", reader)
        }
        if (leaderboardGroup == null) {
            throw Util.missingProperty("leaderboardGroup", "leaderboardGroup", reader)
        }
        if (timePeriod == null) {
            throw Util.missingProperty("timePeriod", "timePeriod", reader)
        }
        return GetScoresRequest(
            gameMode = gameMode,
            leaderboardGroup = leaderboardGroup,
            timePeriod = timePeriod,
            rangeId = rangeId,
            stateOrTerritory = stateOrTerritory,
            countryCode = countryCode,
            configurationId = configurationId,
            courseId = courseId,
            teeId = teeId,
            holeSet = holeSet,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetScoresRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameMode")
        stringAdapter.toJson(writer, value_.gameMode)
        writer.name("leaderboardGroup")
        intAdapter.toJson(writer, value_.leaderboardGroup)
        writer.name("timePeriod")
        stringAdapter.toJson(writer, value_.timePeriod)
        writer.name("rangeId")
        // Optional fields are written even when null. Whether they appear in the output depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.rangeId)
        writer.name("stateOrTerritory")
        nullableStringAdapter.toJson(writer, value_.stateOrTerritory)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("configurationId")
        nullableStringAdapter.toJson(writer, value_.configurationId)
        writer.name("courseId")
        nullableStringAdapter.toJson(writer, value_.courseId)
        writer.name("teeId")
        nullableStringAdapter.toJson(writer, value_.teeId)
        writer.name("holeSet")
        nullableIntAdapter.toJson(writer, value_.holeSet)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetScoresRequest").append(')')
    }
}
