/*
 * Converts UnityData.Skill to and from a JSON object with the keys "skillLevel" and "hcp", handing
 * each value to a nullable String or Int adapter taken from the Moshi instance. fromJson accepts
 * the keys in any order and records which ones were present. It builds the result through the
 * primary constructor when both keys appear, and otherwise through the Kotlin defaults
 * constructor, which is found by reflection and cached. toJson writes both keys in a fixed order.
 */
package com.dralatia.library.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UnityData_SkillJsonAdapter(moshi: Moshi) : JsonAdapter<UnityData.Skill>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 and 1 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skillLevel", "hcp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "skillLevel"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(),
        "hcp"
    )

    @Volatile
    private var constructorRef: Constructor<UnityData.Skill>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(UnityData.Skill)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UnityData.Skill {
        reader.beginObject()
        var skillLevel: String? = null
        var handicap: Int? = null
        // Bit mask of properties that were read; cleared bits mark values present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    skillLevel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    handicap = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 (all bits set), clearing bit 0 and bit 1 gives binary ...11111100,
        // which is -4, so this branch is taken only when both keys were seen.
        if (mask == -4) {
            return UnityData.Skill(skillLevel, handicap)
        } else {
            // Some properties are missing: use the synthetic constructor that applies defaults
            var local = constructorRef
            if (local == null) {
                local = UnityData.Skill::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                )
                this.constructorRef = local
            }
            // The bits still set in mask tell the synthetic constructor which parameters take
            // their defaults, for example mask -2 when only "skillLevel" was read; the trailing
            // null fills the marker parameter.
            return local.newInstance(skillLevel, handicap, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UnityData.Skill?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("skillLevel")
        nullableStringAdapter.toJson(writer, value.skillLevel)
        writer.name("hcp")
        nullableIntAdapter.toJson(writer, value.hcp)
        writer.endObject()
    }
}
