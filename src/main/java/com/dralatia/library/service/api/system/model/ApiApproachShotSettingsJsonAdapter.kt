/*
 * Maps ApiApproachShotSettings to a JSON object with one key, courses. Its array is handled by a
 * List adapter that Moshi builds once from a parameterized type. Reading accepts the key at any
 * position among other keys, which are skipped, and fails when courses is null or absent.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiApproachShotSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiApproachShotSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("courses")
    /**
     * Types.newParameterizedType keeps the element type, so array entries are decoded as
     * ApiApproachShotCourse rather than as generic maps.
     */
    private val coursesAdapter: JsonAdapter<List<ApiApproachShotCourse>> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiApproachShotCourse::class.java), emptySet(), "courses")

    override fun fromJson(reader: JsonReader): ApiApproachShotSettings {
        reader.beginObject()
        
        var courses: List<ApiApproachShotCourse>? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    courses = coursesAdapter.fromJson(reader)
                    // An empty array is accepted; only a JSON null fails here.
                    if (courses == null) {
                        throw Util.unexpectedNull("courses", "courses", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // If courses never appeared, missingProperty throws instead of an object being returned.
        return ApiApproachShotSettings(
            courses = courses ?: throw Util.missingProperty("courses", "courses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiApproachShotSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courses")
        coursesAdapter.toJson(writer, value_.courses)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiApproachShotSettings)"
    }
}
