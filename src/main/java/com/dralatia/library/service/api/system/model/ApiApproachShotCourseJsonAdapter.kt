/*
 * Reads and writes ApiApproachShotCourse as a JSON object with the keys id, courseId, name and
 * location. One String adapter handles all four values. Reading loops over the names, rejects
 * explicit nulls, skips unknown keys, and builds the course only once every key has been seen.
 * Writing emits the four keys in the order of the options list.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiApproachShotCourseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiApproachShotCourse>() {
    /**
     * selectName returns the position in this list, so "location" gives 3, and the when branches
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "courseId", "name", "location")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ApiApproachShotCourse {
        reader.beginObject()
        
        var id: String? = null
        var courseId: String? = null
        var name: String? = null
        var location: String? = null
        
        // A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    courseId = stringAdapter.fromJson(reader)
                    if (courseId == null) {
                        throw Util.unexpectedNull("courseId", "courseId", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    location = stringAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        // Absent keys are detected after the object is closed, through the holders that are still
        // null.
        reader.endObject()
        
        // For input {"id":"a","name":"b"} this throws for courseId, because it is the first
        // missing argument in left-to-right order.
        return ApiApproachShotCourse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiApproachShotCourse?) {
        // Null is refused. Wrap the adapter with nullSafe() to allow writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("courseId")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiApproachShotCourse)"
    }
}
