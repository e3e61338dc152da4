/*
 * Converts ApiClosestToPinConfiguration to and from a JSON object with seven keys. Three adapters,
 * one each for String, Int and Double, are fetched from Moshi once per adapter instance. The
 * String adapter serves four properties and the Int adapter serves both hole and tee. fromJson
 * fills nullable holders while walking the object, skipping unknown keys and refusing explicit
 * nulls, then requires every holder to be set before constructing the result. toJson writes the
 * keys in the same fixed order and refuses a null value.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiClosestToPinConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClosestToPinConfiguration>() {
    /**
     * Branch numbers follow this list: 3 is hole, 4 is tee and 5 is targetDistanceMeters.
     * Inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "courseName",
        "courseLocation",
        "hole",
        "tee",
        "targetDistanceMeters",
        "leaderboardConfigurationId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by hole and tee. A fractional number such as 1.5 makes it throw rather than round.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hole")
    /**
     * A JSON integer such as 150 is accepted and read as 150.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "targetDistanceMeters")

    override fun fromJson(reader: JsonReader): ApiClosestToPinConfiguration {
        reader.beginObject()
        
        var id: String? = null
        var courseName: String? = null
        var courseLocation: String? = null
        var hole: Int? = null
        var tee: Int? = null
        var targetDistanceMeters: Double? = null
        var leaderboardConfigurationId: String? = null
        
        // The loop runs until the object's closing brace. Duplicate keys overwrite, so the last
        // value for a key is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    courseName = stringAdapter.fromJson(reader)
                    if (courseName == null) {
                        throw Util.unexpectedNull("courseName", "courseName", reader)
                    }
                }
                2 -> {
                    courseLocation = stringAdapter.fromJson(reader)
                    if (courseLocation == null) {
                        throw Util.unexpectedNull("courseLocation", "courseLocation", reader)
                    }
                }
                3 -> {
                    hole = intAdapter.fromJson(reader)
                    // A JSON null for hole is rejected at once, which is a different case from
                    // hole being absent.
                    if (hole == null) {
                        throw Util.unexpectedNull("hole", "hole", reader)
                    }
                }
                4 -> {
                    tee = intAdapter.fromJson(reader)
                    if (tee == null) {
                        throw Util.unexpectedNull("tee", "tee", reader)
                    }
                }
                5 -> {
                    targetDistanceMeters = doubleAdapter.fromJson(reader)
                    if (targetDistanceMeters == null) {
                        throw Util.unexpectedNull("targetDistanceMeters", "targetDistanceMeters", reader)
                    }
                }
                6 -> {
                    leaderboardConfigurationId = stringAdapter.fromJson(reader)
                    if (leaderboardConfigurationId == null) {
                        throw Util.unexpectedNull("leaderboardConfigurationId", "leaderboardConfigurationId", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        // The whole object is consumed before the presence checks run.
        reader.endObject()
        
        // The presence checks run in argument order, so input lacking both tee and
        // leaderboardConfigurationId reports tee.
        return ApiClosestToPinConfiguration(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            courseName = courseName ?: throw Util.missingProperty("courseName", "courseName", reader),
            courseLocation = courseLocation ?: throw Util.missingProperty("courseLocation", "courseLocation", reader),
            hole = hole ?: throw Util.missingProperty("hole", "hole", reader),
            tee = tee ?: throw Util.missingProperty("tee", "tee", reader),
            targetDistanceMeters = targetDistanceMeters ?: throw Util.missingProperty("targetDistanceMeters", "targetDistanceMeters", reader),
            leaderboardConfigurationId = leaderboardConfigurationId ?: throw Util.missingProperty("leaderboardConfigurationId", "leaderboardConfigurationId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiClosestToPinConfiguration?) {
        // Null is refused. Use nullSafe() when the position may hold JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, each through the same adapter that reads it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("courseName")
        stringAdapter.toJson(writer, value_.courseName)
        writer.name("courseLocation")
        stringAdapter.toJson(writer, value_.courseLocation)
        writer.name("hole")
        intAdapter.toJson(writer, value_.hole)
        writer.name("tee")
        intAdapter.toJson(writer, value_.tee)
        writer.name("targetDistanceMeters")
        doubleAdapter.toJson(writer, value_.targetDistanceMeters)
        writer.name("leaderboardConfigurationId")
        stringAdapter.toJson(writer, value_.leaderboardConfigurationId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiClosestToPinConfiguration)"
    }
}
