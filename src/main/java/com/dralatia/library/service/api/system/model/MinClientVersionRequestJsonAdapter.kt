/*
 * Reads and writes the JSON object for MinClientVersionRequest, whose only field is the integer
 * platform. fromJson tracks in a bit mask whether platform appeared, skipping unknown keys. If
 * platform appeared, it calls the public constructor directly. If not, it finds the Kotlin
 * default-argument constructor by reflection, caches it, and passes the mask so the class supplies
 * its own default for platform.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi JSON adapter for [MinClientVersionRequest].

class MinClientVersionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<MinClientVersionRequest>() {

    @Volatile
    private var cachedConstructor: Constructor<MinClientVersionRequest>? = null

    private val options = JsonReader.Options.of("platform")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "platform")

    override fun fromJson(reader: JsonReader): MinClientVersionRequest? {
        reader.beginObject()
        var platform: Int? = 0
        // All bits set means every field is missing. Bit 0 is cleared when platform is read, so a
        // present platform leaves -2 (0xfffffffe), which is the value the check after the loop
        // compares against.
        var _set0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val _value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                    platform = _value
                    // Clear bit 0: "platform" was present in the JSON
                    _set0 = _set0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localMask0 = _set0
        return if (localMask0 == 0xfffffffe.toInt()) {
            MinClientVersionRequest(
                platform = platform!!,
            )
        } else {
            // Missing fields fall back to the constructor defaults via the synthetic constructor
            val localConstructor
                
                    : Constructor<MinClientVersionRequest>? = this.cachedConstructor
                    ?: MinClientVersionRequest::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }
            // Example: {} leaves the mask at -1, so bit 0 tells the constructor to ignore the 0
            // passed here and apply platform's default instead.
            localConstructor!!.newInstance(
                platform,
                /* mask0 = */
                localMask0,
                /* defaultConstructorMarker = */
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MinClientVersionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        intAdapter.toJson(writer, value.platform)
        writer.endObject()
    }
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(MinClientVersionRequest)") }
}
