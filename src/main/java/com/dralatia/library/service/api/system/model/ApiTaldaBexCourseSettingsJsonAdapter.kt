package com.dralatia.library.service.api.system.model

import Y9.E_2
import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import sg.x_2

import app.core3.b_2

class ApiTaldaBexCourseSettingsJsonAdapter(
    moshi: z_2
) : l<ApiTaldaBexCourseSettings>() {
    /**
     * Capacity 50 is 20 + 1 + 28 + 1, the length of
     * "GeneratedJsonAdapter(ApiTaldaBexCourseSettings)".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter").append('(').append("ApiTaldaBexCourseSettings").append(')')
    }

    private val options: b_2 = b_2.x("courses")

    private val coursesAdapter: l<List<ApiVirtualCourse>> = moshi.b(E_2.f(List::class.java, ApiVirtualCourse::class.java), x_2.a, "courses")

    override fun a(reader: o_2): ApiTaldaBexCourseSettings {
        var courses: List<ApiVirtualCourse>? = null
        reader.c()
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }

                // Only a null value is rejected here. An empty list passes through unchanged.
                0 -> courses = coursesAdapter.a(reader) ?: throw e_2.j(
                        "courses", "courses", reader
                    )
            }
        }
        reader.o()
        // An absent "courses" key throws here, after the whole object has been read.
        return ApiTaldaBexCourseSettings(
            courses = courses ?: throw e_2.e("courses", "courses", reader)
        )
    }

    override fun e(writer: r_2, value: ApiTaldaBexCourseSettings?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("courses")
        coursesAdapter.e(writer, value.courses)
        writer.l()
    }
}
