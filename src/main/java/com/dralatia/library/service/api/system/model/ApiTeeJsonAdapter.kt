package com.dralatia.library.service.api.system.model

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import sg.x_2

import app.core3.b_2

class ApiTeeJsonAdapter(
    moshi: z_2
) : l<ApiTee>() {
    /**
     * Capacity 28 is 20 + 1 + 6 + 1, the length of "GeneratedJsonAdapter(ApiTee)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter").append('(').append("ApiTee").append(')')
    }

    private val options: b_2 = b_2.x("name", "id", "color")

    /**
     * One adapter serves all three String properties; "name" is only the label it is requested
     * with.
     */
    private val stringAdapter: l<String> = moshi.b(String::class.java, x_2.a, "name")

    override fun a(reader: o_2): ApiTee {
        var name: String? = null
        var id: String? = null
        var color: String? = null
        reader.c()
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }

                // A null value for a present key throws immediately. Absent keys are caught in the
                // constructor call below.
                0 -> name = stringAdapter.a(reader) ?: throw e_2.j(
                        "name", "name", reader
                    )

                1 -> id = stringAdapter.a(reader) ?: throw e_2.j(
                    "id", "id", reader
                )

                2 -> color = stringAdapter.a(reader) ?: throw e_2.j(
                    "color", "color", reader
                )
            }
        }
        reader.o()
        // There is no default for any property, so any absent key throws here.
        return ApiTee(
            name = name ?: throw e_2.e("name", "name", reader),
            id = id ?: throw e_2.e("id", "id", reader),
            color = color ?: throw e_2.e("color", "color", reader)
        )
    }

    override fun e(writer: r_2, value: ApiTee?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // Keys are always written in declaration order, whatever order they were read in.
        writer.q("name")
        stringAdapter.e(writer, value.name)
        writer.q("id")
        stringAdapter.e(writer, value.id)
        writer.q("color")
        stringAdapter.e(writer, value.color)
        writer.l()
    }
}
