/*
 * Converts ApiSkill to and from a JSON object with the names skillLevel, handicap and lastUpdated.
 * fromJson reads the names in any order and skips unknown ones. It requires both strings to be
 * present and non-null, and leaves handicap null when it is absent or null. toJson writes all
 * three names in declaration order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSkillJsonAdapter(moshi: Moshi): JsonAdapter<ApiSkill>() {
    private val options: JsonReader.Options = JsonReader.Options.of("skillLevel", "handicap", "lastUpdated")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "skillLevel"
    )

    /**
     * The boxed Integer type is requested rather than primitive int, so the adapter Moshi returns
     * can map a JSON null to a null handicap.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "handicap"
    )

    override fun toString(): String {
        // The capacity of 30 equals the label's length.
        return buildString(30) { append("GeneratedJsonAdapter(ApiSkill)") }
    }

    override fun fromJson( reader: JsonReader): ApiSkill {
        var skillLevel: String? = null
        var handicap: Int? = null
        var lastUpdated: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> skillLevel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skillLevel", "skillLevel", reader)
                // There is no null check here: a JSON null or a missing handicap both leave it
                // null.
                1 -> handicap = nullableIntAdapter.fromJson(reader)
                2 -> lastUpdated = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdated", "lastUpdated", reader)
            }
        }
        reader.endObject()
        return ApiSkill(
            skillLevel = skillLevel ?: throw Util.missingProperty("skillLevel", "skillLevel", reader),
            handicap = handicap,
            lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "lastUpdated", reader)
        )
    }

    override fun toJson( writer: JsonWriter, value_:ApiSkill?) {
        // A null ApiSkill is rejected; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("skillLevel")
        stringAdapter.toJson(writer, value_.skillLevel)
        writer.name("handicap")
        nullableIntAdapter.toJson(writer, value_.handicap)
        writer.name("lastUpdated")
        stringAdapter.toJson(writer, value_.lastUpdated)
        writer.endObject()
    }
}
