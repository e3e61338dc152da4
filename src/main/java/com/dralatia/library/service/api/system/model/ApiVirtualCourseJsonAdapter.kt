/*
 * Converts ApiVirtualCourse to and from a JSON object with seven keys, sharing one string adapter
 * for id, name and location and one boolean adapter for both flags. Reading records in an int mask
 * whether the defaulted tees and par appeared. If both did, the primary constructor is called;
 * otherwise a reflective constructor that takes the mask lets the class's own defaults fill the
 * gaps. That constructor is looked up once and cached across calls.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor



class ApiVirtualCourseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiVirtualCourse>() {
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("ApiVirtualCourse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "location", "tees", "par", "visibleInProd", "decommissioned")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val teesAdapter: JsonAdapter<List<ApiTee>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiTee::class.java), emptySet(), "tees")

    private val parAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "par")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "visibleInProd")

    /**
     * Volatile so a constructor stored by one thread is visible to others. Two threads on the
     * first defaulted read may both look it up, each storing an equal result.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApiVirtualCourse>? = null

    override fun fromJson(reader: JsonReader): ApiVirtualCourse {
        var id: String? = null
        var name: String? = null
        var location: String? = null
        var tees: List<ApiTee>? = null
        // Starts at 0, not null, so the reflective call gets a non-null Int for the primitive par
        // slot when the key is absent. The set mask bit then applies the default instead.
        var par: Int? = 0
        var visibleInProd: Boolean? = null
        var decommissioned: Boolean? = null
        reader.beginObject()
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)

                3 -> {
                    tees = teesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tees", "tees", reader)
                    // 0x8 is 1 shl 3, which is tees' constructor position counting from 0.
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> {
                    par = parAdapter.fromJson(reader) ?: throw Util.unexpectedNull("par", "par", reader)
                    // 0x10 is 1 shl 4, for par at position 4.
                    mask = mask and 0x0000_0010.inv()
                }

                5 -> visibleInProd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibleInProd", "visibleInProd", reader)

                6 -> decommissioned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decommissioned", "decommissioned", reader)
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used
        if (mask == 0xFFFF_FFE7.toInt()) {
            // Reaching here means both tees and par were read, and each read throws on null, so
            // the cast and !! cannot fail.
            return ApiVirtualCourse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                tees = tees as List<ApiTee>,
                par = par!!,
                visibleInProd = visibleInProd ?: throw Util.missingProperty("visibleInProd", "visibleInProd", reader),
                decommissioned = decommissioned ?: throw Util.missingProperty("decommissioned", "decommissioned", reader)
            )
        }
        // The parameter list is the seven properties in order, then the int mask and a
        // DEFAULT_CONSTRUCTOR_MARKER slot.
        val localConstructor: Constructor<ApiVirtualCourse> = cachedConstructor ?: ApiVirtualCourse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.cachedConstructor = it }
        // Required keys are still checked first. An absent tees is passed as null and is replaced
        // by the empty-list default because its mask bit is set; the last argument fills the
        // marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            location ?: throw Util.missingProperty("location", "location", reader),
            tees,
            par,
            visibleInProd ?: throw Util.missingProperty("visibleInProd", "visibleInProd", reader),
            decommissioned ?: throw Util.missingProperty("decommissioned", "decommissioned", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiVirtualCourse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written, defaults included, so a course read without tees is written
        // back with "tees": [].
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("tees")
        teesAdapter.toJson(writer, value.tees)
        writer.name("par")
        parAdapter.toJson(writer, value.par)
        writer.name("visibleInProd")
        booleanAdapter.toJson(writer, value.visibleInProd)
        writer.name("decommissioned")
        booleanAdapter.toJson(writer, value.decommissioned)
        writer.endObject()
    }
}
