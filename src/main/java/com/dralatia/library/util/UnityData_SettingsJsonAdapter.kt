/*
 * Converts UnityData.Settings to and from a JSON object with the keys language, speed, distance
 * and skill. skill is a nested object that the Skill adapter supplied by Moshi handles. fromJson
 * accepts the fields in any order, skips unknown keys and requires all four. toJson writes them in
 * the order of options.
 */
package com.dralatia.library.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class UnityData_SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<UnityData.Settings>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "language",
            "speed",
            "distance",
            "skill"
    )

    private val languageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")
    /**
     * Also used for distance, because both are Int fields.
     */
    private val speedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "speed")
    private val skillAdapter: JsonAdapter<UnityData.Skill> = moshi.adapter(UnityData.Skill::class.java, emptySet(), "skill")

    override fun toString(): String = "GeneratedJsonAdapter(UnityData.Settings)"

    override fun fromJson(reader: JsonReader): UnityData.Settings {
        var language: String? = null
        var speed: Int? = null
        var distance: Int? = null
        var skill: UnityData.Skill? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                // A JSON null for speed throws instead of falling back to a default.
                1 -> speed = speedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                2 -> distance = speedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                // A null skill value throws. An object for skill is handed to the Skill adapter to
                // parse.
                3 -> skill= skillAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skill", "skill", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing keys are reported in the order language, speed, distance, skill, so an input
        // with only skill present fails on language.
        return UnityData.Settings(
                language = language ?: throw Util.missingProperty("language", "language", reader),
                speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                skill = skill ?: throw Util.missingProperty("skill", "skill", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnityData.Settings?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.name("speed")
        speedAdapter.toJson(writer, value_.speed)
        writer.name("distance")
        // Written with the Int adapter it shares with speed, so distance appears as a plain JSON
        // number.
        speedAdapter.toJson(writer, value_.distance)
        writer.name("skill")
        skillAdapter.toJson(writer, value_.skill)
        writer.endObject()
    }
}
