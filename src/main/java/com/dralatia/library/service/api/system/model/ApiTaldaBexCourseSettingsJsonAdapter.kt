/*
 * Converts ApiTaldaBexCourseSettings to and from a JSON object whose one recognised key is
 * "courses", skipping any others. The list is read and written through the adapter Moshi builds
 * for List<ApiVirtualCourse>, which handles each element with the adapter Moshi holds for
 * ApiVirtualCourse. The object is built only once its closing brace has been consumed.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util



class ApiTaldaBexCourseSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiTaldaBexCourseSettings>() {
    /**
     * Capacity 50 is 20 + 1 + 28 + 1, the length of
     * "GeneratedJsonAdapter(ApiTaldaBexCourseSettings)".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter").append('(').append("ApiTaldaBexCourseSettings").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("courses")

    /**
     * Types.newParameterizedType builds the List<ApiVirtualCourse> type at runtime, since
     * List::class.java alone carries no element type.
     */
    private val coursesAdapter: JsonAdapter<List<ApiVirtualCourse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiVirtualCourse::class.java), emptySet(), "courses")

    override fun fromJson(reader: JsonReader): ApiTaldaBexCourseSettings {
        var courses: List<ApiVirtualCourse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array yields an empty list; a JSON null throws instead.
                0 -> courses = coursesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "courses", "courses", reader
                    )
            }
        }
        reader.endObject()
        // With no "courses" key the object cannot be built and missingProperty is thrown, so {} is
        // rejected.
        return ApiTaldaBexCourseSettings(
            courses = courses ?: throw Util.missingProperty("courses", "courses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiTaldaBexCourseSettings?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courses")
        coursesAdapter.toJson(writer, value.courses)
        writer.endObject()
    }
}
