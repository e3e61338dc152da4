/*
 * Converts ApiInsight to and from a JSON object with Moshi. Keys are matched by position in a
 * fixed name table and written back in property order. Parsing puts each value into a nullable
 * local, skips unknown keys, and builds the object only after the closing brace. A JSON null
 * therefore fails as soon as it is read, while an absent key fails at the end.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiInsightJsonAdapter(moshi: Moshi) : JsonAdapter<ApiInsight>() {

    /**
     * selectName returns indexes in this order, from 0 for header to 5 for success, so the when
     * branches must be renumbered if a name is added or moved.
     */
    private val options = JsonReader.Options.of(
        "header", "headerArgs", "insight", "insightArgs", "insightDetails", "success",
    )

    /**
     * One String adapter serves header, insight and insightDetails; the last argument only names a
     * field in Moshi's lookup errors.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "header")

    /**
     * Shared by headerArgs and insightArgs, since both are List<String>.
     */
    private val listStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            kotlin.String::class.java,
        ), emptySet(), "headerArgs"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    override fun fromJson(reader: JsonReader): ApiInsight {
        // Each local stays null until its key is seen; a repeated key overwrites the earlier
        // value.
        var header: String? = null
        var headerArgs: List<String>? = null
        var insight: String? = null
        var insightArgs: List<String>? = null
        var insightDetails: String? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a non-null property throws here instead of being stored.
                0 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                1 -> headerArgs = listStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "headerArgs", "headerArgs", reader
                )
                2 -> insight =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insight", "insight", reader)
                3 -> insightArgs = listStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "insightArgs", "insightArgs", reader
                )
                4 -> insightDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "insightDetails", "insightDetails", reader
                )
                5 -> success =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
            }
        }
        // Missing-key checks run in constructor order. For example, an object holding only header
        // and insight fails on headerArgs.
        reader.endObject()
        return ApiInsight(
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            headerArgs = headerArgs ?: throw Util.missingProperty("headerArgs", "headerArgs", reader),
            insight = insight ?: throw Util.missingProperty("insight", "insight", reader),
            insightArgs = insightArgs ?: throw Util.missingProperty("insightArgs", "insightArgs", reader),
            insightDetails = insightDetails ?: throw Util.missingProperty("insightDetails", "insightDetails", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiInsight?) {
        if (value == null) {
            // Nullable values must go through nullSafe(), which deals with null before this
            // adapter runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("headerArgs")
        listStringAdapter.toJson(writer, value.headerArgs)
        writer.name("insight")
        stringAdapter.toJson(writer, value.insight)
        writer.name("insightArgs")
        listStringAdapter.toJson(writer, value.insightArgs)
        writer.name("insightDetails")
        stringAdapter.toJson(writer, value.insightDetails)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    /**
     * Capacity 32 matches the result: 21 characters of "GeneratedJsonAdapter(", 10 of "ApiInsight"
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ApiInsight").append(')')
    }
}
