/*
 * Reads and writes SkillRequest JSON while keeping the constructor defaults of its three
 * properties. fromJson records in a bit mask which keys appeared. If all of them did, it calls the
 * normal constructor. Otherwise it passes the mask to Kotlin's default-arguments constructor,
 * which it finds by reflection and caches in constructorRef, so each absent key gets its declared
 * default.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class SkillRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SkillRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("handicap", "skillLevel", "reset")

    private val handicapAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "handicap")

    private val skillLevelAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "skillLevel")

    private val resetAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "reset")

    @Volatile
    private var constructorRef: Constructor<SkillRequest>? = null

    override fun fromJson(reader: JsonReader): SkillRequest {
        var handicap: Int? = null
        var skillLevel: String? = null
        var reset: Boolean? = false
        // All bits start set, which means "use the default". Each key found clears its own bit: 1
        // for handicap, 2 for skillLevel and 4 for reset.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and still counts as present, and it gives the same
                    // null as the default would.
                    handicap = handicapAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    skillLevel = skillLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Unlike the other two fields, reset rejects an explicit JSON null.
                    reset = resetAdapter.fromJson(reader)
                        ?: throw unexpectedNull("reset", "reset", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, meaning every key was seen.
        if (mask0 == -8) {
            return SkillRequest(
                handicap = handicap,
                skillLevel = skillLevel,
                reset = reset as Boolean,
            )
        }
        // Some properties were absent: the synthetic default-arguments constructor fills them in
        val localConstructor: Constructor<SkillRequest> = constructorRef
            ?: SkillRequest::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: {"reset":true} leaves mask0 = -5, so bits 0 and 1 tell the constructor to use
        // null for handicap and skillLevel. The final null fills the marker parameter.
        return localConstructor.newInstance(handicap, skillLevel, reset, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SkillRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("handicap")
        handicapAdapter.toJson(writer, value_.handicap)
        writer.name("skillLevel")
        skillLevelAdapter.toJson(writer, value_.skillLevel)
        writer.name("reset")
        resetAdapter.toJson(writer, value_.reset)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(SkillRequest)") }
}
