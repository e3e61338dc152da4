/*
 * Converts LeaderboardCategory to and from a JSON object with Moshi. fromJson walks the object's
 * keys, matches each against options by position, and decodes the value through one of three
 * delegate adapters into a nullable local. Once the object closes, it checks that every required
 * local was filled and then builds the instance. toJson writes all seven keys in a fixed order
 * through the same delegates, and the adapter holds no state between calls beyond those delegates.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaderboardCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardCategory>() {
    /**
     * Key order fixes the index selectName returns, so it must match the 0..6 branches in
     * fromJson.
     */
    val options = JsonReader.Options.of("keyId", "name", "gender", "ageGroup", "skillLevel", "teeId", "includedIn")
    /**
     * One String adapter serves all five required string properties.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "keyId")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teeId")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "includedIn")
    /**
     * Capacity 41 equals the length of the appended text: 20 + 1 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(LeaderboardCategory)") }
    override fun fromJson(reader: JsonReader): LeaderboardCategory {
        reader.beginObject()
        var keyId: String? = null
        var name: String? = null
        var gender: String? = null
        var ageGroup: String? = null
        var skillLevel: String? = null
        var teeId: String? = null
        var includedIn: Boolean? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails at once, unlike an absent
                // key, which fails after the loop.
                0 -> keyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyId", "keyId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                3 -> ageGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageGroup", "ageGroup", reader)
                4 -> skillLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillLevel", "skillLevel", reader)
                // teeId accepts null and may also be absent; both leave it null.
                5 -> teeId = nullableStringAdapter.fromJson(reader)
                6 -> includedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includedIn", "includedIn", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so with keyId and name both absent the error names
        // keyId.
        if (keyId == null) {
            throw Util.missingProperty("keyId", "keyId", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (gender == null) {
            throw Util.missingProperty("gender", "gender", reader)
        }
        if (ageGroup == null) {
            throw Util.missingProperty("ageGroup", "ageGroup", reader)
        }
        if (skillLevel == null) {
            throw Util.missingProperty("skillLevel", "skillLevel", reader)
        }
        if (includedIn == null) {
            throw Util.missingProperty("includedIn", "includedIn", reader)
        }
        return LeaderboardCategory(keyId, name, gender, ageGroup, skillLevel, teeId, includedIn)
    }

    override fun toJson(writer: JsonWriter, value: LeaderboardCategory?) {
        // A null value is refused; callers that need null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyId")
        stringAdapter.toJson(writer, value.keyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("ageGroup")
        stringAdapter.toJson(writer, value.ageGroup)
        writer.name("skillLevel")
        stringAdapter.toJson(writer, value.skillLevel)
        writer.name("teeId")
        nullableStringAdapter.toJson(writer, value.teeId)
        writer.name("includedIn")
        booleanAdapter.toJson(writer, value.includedIn)
        writer.endObject()
    }
}
