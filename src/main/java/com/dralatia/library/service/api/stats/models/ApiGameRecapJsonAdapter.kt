/*
 * Converts between JSON objects and ApiGameRecap with Moshi. On reading, fromJson matches each key
 * against the options table, sends the value to a type-specific delegate adapter and collects
 * results in local variables. It builds the object only after the closing brace, so a key's
 * position in the JSON does not matter. On writing, toJson emits all 22 keys in one fixed order
 * through the same delegate adapters. The five non-null properties (gameMode, gameSessionGuid,
 * minutesOfPlay, tracedShots, finished) are checked twice: once for an explicit null and once for
 * absence.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiGameRecapJsonAdapter(moshi: Moshi) : JsonAdapter<ApiGameRecap>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it. Inserting or reordering a name here shifts every later branch. For
     * example, "hole" is index 10 and goes to nullableIntAdapter.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "gameMode",
        "gameSessionGuid",
        "club",
        "minutesOfPlay",
        "averageCarry",
        "carry",
        "shots",
        "teeId",
        "teeNumber",
        "course",
        "hole",
        "holeSet",
        "result",
        "performanceScore",
        "performanceHcp",
        "targetDistance",
        "targetDistanceMeters",
        "tournamentId",
        "tracedShots",
        "finished",
        "targetsHitRatio",
        "angryBirdsScores"
    )

    /**
     * Delegates are built once per adapter instance and shared by every property of the same type;
     * for example, this one serves gameMode, minutesOfPlay and tracedShots. The third argument is
     * only the property name Moshi reports when it cannot find an adapter.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "gameMode"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "gameSessionGuid"
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "club"
    )

    /**
     * The boxed javaObjectType is used so the delegate can carry null. The properties that use it
     * can be absent or null in JSON.
     */
    val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "averageCarry"
    )

    /**
     * Builds the List<ApiShot> type so that Moshi's list adapter can find the ApiShot element
     * adapter.
     */
    val nullableShotListAdapter: JsonAdapter<List<ApiShot>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiShot::class.java),
        emptySet(),
        "shots"
    )

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "hole"
    )

    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "targetDistanceMeters"
    )

    /**
     * Used only for finished, which must be present and non-null.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "finished"
    )

    val nullableAngryBirdsScoreListAdapter = moshi.adapter<List<ApiAngryBirdsScore>?>(
        Types.newParameterizedType(List::class.java, ApiAngryBirdsScore::class.java),
        emptySet(),
        "angryBirdsScores"
    )

    /**
     * Reads exactly one JSON object. A null from a required property's delegate throws
     * unexpectedNull at once. A required key that never appears throws missingProperty after
     * endObject. Optional keys that are absent stay null.
     */
    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): ApiGameRecap {
        // All locals start as null, so null means "not seen yet" for the required fields. A
        // duplicate key overwrites the earlier value. For example, "carry":1.0 followed later by
        // "carry":2.5 yields 2.5.
        var _arg0_gameMode: Int? = null
        var _arg1_gameSessionGuid: String? = null
        var _result_club: String? = null
        var _result_minutesOfPlay: Int? = null
        var _result_averageCarry: Float? = null
        var _result_carry: Float? = null
        var _arg6_shots: List<ApiShot>? = null
        var _result_teeId: String? = null
        var _result_teeNumber: String? = null
        var _result_course: String? = null
        var _result_hole: Int? = null
        var _result_holeSet: Int? = null
        var _result_result: Float? = null
        var _result_performanceScore: Float? = null
        var _result_performanceHcp: Float? = null
        var _result_targetDistance: Int? = null
        var _result_targetDistanceMeters: Double? = null
        var _result_tournamentId: String? = null
        var _arg19_tracedShots: Int? = null
        var _arg20_finished: Boolean? = null
        var _result_targetsHitRatio: Float? = null
        var _result_angryBirdsScores: List<ApiAngryBirdsScore>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only on a match. On -1 it leaves the name in place,
            // which is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    _arg0_gameMode = intAdapter.fromJson(reader)
                    // The reader is passed in so the exception can include the current JSON path.
                    if (_arg0_gameMode == null) throw Util.unexpectedNull("gameMode", "gameMode", reader)
                }
                1 -> {
                    _arg1_gameSessionGuid = stringAdapter.fromJson(reader)
                    if (_arg1_gameSessionGuid == null) throw Util.unexpectedNull("gameSessionGuid", "gameSessionGuid", reader)
                }
                2 -> {
                    // Optional properties take whatever the delegate returns, including an
                    // explicit JSON null, with no check.
                    _result_club = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    _result_minutesOfPlay = intAdapter.fromJson(reader)
                    if (_result_minutesOfPlay == null) {
                        throw Util.unexpectedNull("minutesOfPlay", "minutesOfPlay", reader)
                    }
                }
                4 -> {
                    _result_averageCarry = nullableFloatAdapter.fromJson(reader)
                }
                5 -> {
                    _result_carry = nullableFloatAdapter.fromJson(reader)
                }
                6 -> {
                    _arg6_shots = nullableShotListAdapter.fromJson(reader)
                }
                7 -> {
                    _result_teeId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    _result_teeNumber = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    _result_course = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    _result_hole = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    _result_holeSet = nullableIntAdapter.fromJson(reader)
                }
                12 -> {
                    _result_result = nullableFloatAdapter.fromJson(reader)
                }
                13 -> {
                    _result_performanceScore = nullableFloatAdapter.fromJson(reader)
                }
                14 -> {
                    _result_performanceHcp = nullableFloatAdapter.fromJson(reader)
                }
                15 -> {
                    _result_targetDistance = nullableIntAdapter.fromJson(reader)
                }
                16 -> {
                    _result_targetDistanceMeters = nullableDoubleAdapter.fromJson(reader)
                }
                17 -> {
                    _result_tournamentId = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    // Index 18 here corresponds to the 19th option name, "tracedShots". The arg
                    // numbering in the local names does not match the option index.
                    _arg19_tracedShots = intAdapter.fromJson(reader)
                    if (_arg19_tracedShots == null) {
                        throw Util.unexpectedNull("tracedShots", "tracedShots", reader)
                    }
                }
                19 -> {
                    _arg20_finished = booleanAdapter.fromJson(reader)
                    if (_arg20_finished == null) {
                        throw Util.unexpectedNull("finished", "finished", reader)
                    }
                }
                20 -> {
                    _result_targetsHitRatio = nullableFloatAdapter.fromJson(reader)
                }
                21 -> {
                    _result_angryBirdsScores = nullableAngryBirdsScoreListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run only here, after the object is fully read. Input such as
        // {"gameMode":1} fails on gameSessionGuid, the first missing required property in this
        // argument order.
        return ApiGameRecap(
            gameMode = _arg0_gameMode ?: throw Util.missingProperty("gameMode", "gameMode", reader),
            gameSessionGuid = _arg1_gameSessionGuid ?: throw Util.missingProperty("gameSessionGuid", "gameSessionGuid", reader),
            club = _result_club,
            minutesOfPlay = _result_minutesOfPlay ?: throw Util.missingProperty("minutesOfPlay", "minutesOfPlay", reader),
            averageCarry = _result_averageCarry,
            carry = _result_carry,
            shots = _arg6_shots,
            teeId = _result_teeId,
            teeNumber = _result_teeNumber,
            course = _result_course,
            hole = _result_hole,
            holeSet = _result_holeSet,
            result = _result_result,
            performanceScore = _result_performanceScore,
            performanceHcp = _result_performanceHcp,
            targetDistance = _result_targetDistance,
            targetDistanceMeters = _result_targetDistanceMeters,
            tournamentId = _result_tournamentId,
            tracedShots = _arg19_tracedShots ?: throw Util.missingProperty("tracedShots", "tracedShots", reader),
            finished = _arg20_finished ?: throw Util.missingProperty("finished", "finished", reader),
            targetsHitRatio = _result_targetsHitRatio,
            angryBirdsScores = _result_angryBirdsScores,
        )
    }

    /**
     * Writes the properties in the same order as the options table. Whether null optional values
     * appear as null or are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApiGameRecap?) {
        // This adapter rejects a null root value. To read or write a nullable ApiGameRecap,
        // callers must wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameMode")
        intAdapter.toJson(writer, value_.gameMode)
        writer.name("gameSessionGuid")
        stringAdapter.toJson(writer, value_.gameSessionGuid)
        writer.name("club")
        nullableStringAdapter.toJson(writer, value_.club)
        writer.name("minutesOfPlay")
        intAdapter.toJson(writer, value_.minutesOfPlay)
        writer.name("averageCarry")
        nullableFloatAdapter.toJson(writer, value_.averageCarry)
        writer.name("carry")
        nullableFloatAdapter.toJson(writer, value_.carry)
        writer.name("shots")
        nullableShotListAdapter.toJson(writer, value_.shots)
        writer.name("teeId")
        nullableStringAdapter.toJson(writer, value_.teeId)
        writer.name("teeNumber")
        nullableStringAdapter.toJson(writer, value_.teeNumber)
        writer.name("course")
        nullableStringAdapter.toJson(writer, value_.course)
        writer.name("hole")
        nullableIntAdapter.toJson(writer, value_.hole)
        writer.name("holeSet")
        nullableIntAdapter.toJson(writer, value_.holeSet)
        writer.name("result")
        nullableFloatAdapter.toJson(writer, value_.result)
        writer.name("performanceScore")
        nullableFloatAdapter.toJson(writer, value_.performanceScore)
        writer.name("performanceHcp")
        nullableFloatAdapter.toJson(writer, value_.performanceHcp)
        writer.name("targetDistance")
        nullableIntAdapter.toJson(writer, value_.targetDistance)
        writer.name("targetDistanceMeters")
        nullableDoubleAdapter.toJson(writer, value_.targetDistanceMeters)
        writer.name("tournamentId")
        nullableStringAdapter.toJson(writer, value_.tournamentId)
        writer.name("tracedShots")
        intAdapter.toJson(writer, value_.tracedShots)
        writer.name("finished")
        booleanAdapter.toJson(writer, value_.finished)
        writer.name("targetsHitRatio")
        nullableFloatAdapter.toJson(writer, value_.targetsHitRatio)
        writer.name("angryBirdsScores")
        nullableAngryBirdsScoreListAdapter.toJson(writer, value_.angryBirdsScores)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ApiGameRecap)"

}
