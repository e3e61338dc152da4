package com.dralatia.library.service.api.system.model

import Y9.E_2
import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import java.lang.reflect.Constructor

import sg.x_2

import app.core3.b_2

class ApiVirtualCourseJsonAdapter(
    moshi: z_2
) : l<ApiVirtualCourse>() {
    /**
     * Capacity 38 is 20 + 1 + 16 + 1, the length of "GeneratedJsonAdapter(ApiVirtualCourse)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("ApiVirtualCourse").append(')')
    }

    private val options: b_2 = b_2.x("id", "name", "location", "tees", "par", "visibleInProd", "decommissioned")

    /**
     * This one adapter serves id, name and location, and booleanAdapter serves both flags.
     */
    private val stringAdapter: l<String> = moshi.b(String::class.java, x_2.a, "id")

    private val teesAdapter: l<List<ApiTee>> = moshi.b(E_2.f(List::class.java, ApiTee::class.java), x_2.a, "tees")

    private val parAdapter: l<Int> = moshi.b(Int::class.javaPrimitiveType!!, x_2.a, "par")

    private val booleanAdapter: l<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, x_2.a, "visibleInProd")

    /**
     * Two threads may both resolve the constructor. Either result is stored, and both are the same
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApiVirtualCourse>? = null

    override fun a(reader: o_2): ApiVirtualCourse {
        var id: String? = null
        var name: String? = null
        var location: String? = null
        // tees stays null when absent. Its set mask bit makes the constructor ignore this null.
        var tees: List<ApiTee>? = null
        // par starts at 0 rather than null, so par!! holds and a primitive can always be passed.
        // When "par" is absent, the mask bit, not this 0, decides the value.
        var par: Int? = 0
        var visibleInProd: Boolean? = null
        var decommissioned: Boolean? = null
        reader.c()
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }

                0 -> id = stringAdapter.a(reader) ?: throw e_2.j("id", "id", reader)

                1 -> name = stringAdapter.a(reader) ?: throw e_2.j("name", "name", reader)

                2 -> location = stringAdapter.a(reader) ?: throw e_2.j("location", "location", reader)

                3 -> {
                    tees = teesAdapter.a(reader) ?: throw e_2.j("tees", "tees", reader)
                    // Bit 3 (0x8) matches tees as the fourth constructor parameter, counting from
                    // 0. Clearing it keeps the parsed list.
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> {
                    par = parAdapter.a(reader) ?: throw e_2.j("par", "par", reader)
                    // Bit 4 (0x10) matches par as the fifth parameter.
                    mask = mask and 0x0000_0010.inv()
                }

                5 -> visibleInProd = booleanAdapter.a(reader) ?: throw e_2.j("visibleInProd", "visibleInProd", reader)

                6 -> decommissioned = booleanAdapter.a(reader) ?: throw e_2.j("decommissioned", "decommissioned", reader)
            }
        }
        reader.o()
        // All defaulted properties were present, so the primary constructor can be used
        if (mask == 0xFFFF_FFE7.toInt()) {
            // 0xFFFF_FFE7 is -1 with 0x18 cleared, so both tees and par were read and neither
            // needs a default.
            return ApiVirtualCourse(
                id = id ?: throw e_2.e("id", "id", reader),
                name = name ?: throw e_2.e("name", "name", reader),
                location = location ?: throw e_2.e("location", "location", reader),
                tees = tees as List<ApiTee>,
                par = par!!,
                visibleInProd = visibleInProd ?: throw e_2.e("visibleInProd", "visibleInProd", reader),
                decommissioned = decommissioned ?: throw e_2.e("decommissioned", "decommissioned", reader)
            )
        }
        // This path runs when tees or par was absent. For example, a missing "par" leaves mask at
        // 0xFFFF_FFF7, so par's bit stays set and the class default applies.
        val localConstructor: Constructor<ApiVirtualCourse> = cachedConstructor ?: ApiVirtualCourse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            e_2.c
        ).also { this.cachedConstructor = it }
        // The argument list mirrors the lookup above: the seven properties, then mask, then null
        // for the final parameter. Required properties are still checked here.
        return localConstructor.newInstance(
            id ?: throw e_2.e("id", "id", reader),
            name ?: throw e_2.e("name", "name", reader),
            location ?: throw e_2.e("location", "location", reader),
            tees,
            par,
            visibleInProd ?: throw e_2.e("visibleInProd", "visibleInProd", reader),
            decommissioned ?: throw e_2.e("decommissioned", "decommissioned", reader),
            mask,
            null
        )
    }

    override fun e(writer: r_2, value: ApiVirtualCourse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("id")
        stringAdapter.e(writer, value.id)
        writer.q("name")
        stringAdapter.e(writer, value.name)
        writer.q("location")
        stringAdapter.e(writer, value.location)
        writer.q("tees")
        teesAdapter.e(writer, value.tees)
        writer.q("par")
        parAdapter.e(writer, value.par)
        writer.q("visibleInProd")
        booleanAdapter.e(writer, value.visibleInProd)
        writer.q("decommissioned")
        booleanAdapter.e(writer, value.decommissioned)
        writer.l()
    }
}
