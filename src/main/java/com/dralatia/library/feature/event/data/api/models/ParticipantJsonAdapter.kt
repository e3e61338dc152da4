/*
 * Converts Participant to and from a JSON object with Moshi. fromJson reads keys in any order and
 * maps each to an index via options. It decodes each value through a shared String, Int or Boolean
 * delegate into a nullable local, and after the object closes it rejects any property left unset
 * before constructing the Participant. toJson emits all eight keys in declaration order. Nothing
 * here is nullable, so every missing key or explicit null ends in an exception rather than a
 * default.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<Participant>() {
    /**
     * Position in this list is the index matched by the 0..7 branches of fromJson, so reordering
     * either side breaks decoding.
     */
    val options = JsonReader.Options.of(
        "userId",
        "gender",
        "skill",
        "lastUpdated",
        "birthDate",
        "version",
        "eventId",
        "isRegistered",
    )
    /**
     * Shared by all six string properties.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRegistered")
    /**
     * Capacity 33 matches the appended text: 20 + 1 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Participant)") }
    override fun fromJson(reader: JsonReader): Participant {
        reader.beginObject()
        var userId: String? = null
        var gender: String? = null
        var skill: String? = null
        var lastUpdated: String? = null
        var birthDate: String? = null
        var version: Int? = null
        var eventId: String? = null
        var isRegistered: Boolean? = null
        while (reader.hasNext()) {
            // -1 means a key outside options; it and its value are skipped so extra fields are
            // tolerated.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                2 -> skill = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skill", "skill", reader)
                3 -> lastUpdated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated", "lastUpdated", reader)
                4 -> birthDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
                // version must be a JSON number that fits an Int; a null here throws immediately.
                5 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                6 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                7 -> isRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRegistered", "isRegistered", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Each local stays null only if its key never appeared, since nulls inside the loop
        // already threw.
        reader.endObject()
        // The first missing property in declaration order is the one reported, e.g. userId before
        // eventId.
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader)
        }
        if (gender == null) {
            throw Util.missingProperty("gender", "gender", reader)
        }
        if (skill == null) {
            throw Util.missingProperty("skill", "skill", reader)
        }
        if (lastUpdated == null) {
            throw Util.missingProperty("lastUpdated", "lastUpdated", reader)
        }
        if (birthDate == null) {
            throw Util.missingProperty("birthDate", "birthDate", reader)
        }
        if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        }
        if (eventId == null) {
            throw Util.missingProperty("eventId", "eventId", reader)
        }
        if (isRegistered == null) {
            throw Util.missingProperty("isRegistered", "isRegistered", reader)
        }
        return Participant(userId, gender, skill, lastUpdated, birthDate, version, eventId, isRegistered)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Participant?,
    ) {
        // Null input is rejected; wrap with nullSafe() to allow writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so output for a given value is stable.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("skill")
        stringAdapter.toJson(writer, value.skill)
        writer.name("lastUpdated")
        stringAdapter.toJson(writer, value.lastUpdated)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("isRegistered")
        booleanAdapter.toJson(writer, value.isRegistered)
        writer.endObject()
    }
}
