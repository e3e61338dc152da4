/*
 * Converts ApiClubAverages to and from a JSON object holding averageTotal and averageCarry, both
 * read and written through one shared Double adapter. fromJson records each known key in a
 * nullable local and skips unknown keys. It rejects an explicit JSON null immediately and rejects
 * a missing key only once the object has been closed. toJson refuses a null value and writes
 * averageTotal, then averageCarry.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ApiClubAveragesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiClubAverages>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("averageTotal", "averageCarry")

    /**
     * One adapter serves both fields, so any change to how this Double adapter is obtained affects
     * both of them.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "averageTotal")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ApiClubAverages)") }

    override fun fromJson(reader: JsonReader): ApiClubAverages {
        var averageTotal: Double? = null
        var averageCarry: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    averageTotal = this.doubleAdapter.fromJson(reader)
                    // For example, {"averageTotal":null} throws here for averageTotal, while
                    // {"averageTotal":210.5} gets past this loop and throws later, in the
                    // missing-property check for averageCarry.
                    if (averageTotal == null) throw Util.unexpectedNull("averageTotal", "averageTotal", reader)
                }
                1 -> {
                    averageCarry = this.doubleAdapter.fromJson(reader)
                    if (averageCarry == null) throw Util.unexpectedNull("averageCarry", "averageCarry", reader)
                }
            }
        }
        reader.endObject()

        if (averageTotal == null) {
            throw Util.missingProperty("averageTotal", "averageTotal", reader)
        }

        if (averageCarry == null) {
            throw Util.missingProperty("averageCarry", "averageCarry", reader)
        }

        return ApiClubAverages(
            averageTotal = averageTotal,
            averageCarry = averageCarry
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiClubAverages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("averageTotal")
        this.doubleAdapter.toJson(writer, value_.averageTotal)
        writer.name("averageCarry")
        this.doubleAdapter.toJson(writer, value_.averageCarry)
        writer.endObject()
    }
}
