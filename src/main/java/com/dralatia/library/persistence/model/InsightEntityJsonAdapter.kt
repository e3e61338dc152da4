/*
 * Converts InsightEntity to and from a JSON object with Moshi. Reading walks the object's names,
 * matches each one by index against a fixed option list, and collects values into locals. The
 * entity is built only after the object is closed. Writing emits all six names in one fixed order.
 * The five text fields share one nullable String adapter, while type uses an Int adapter and must
 * be present and non-null.
 */
package com.dralatia.library.persistence.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsightEntityJsonAdapter(moshi: Moshi) : JsonAdapter<InsightEntity>() {
    /**
     * Option indices 0 to 5 follow this order, and the branches in fromJson depend on it, so
     * reordering names here would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("header", "headerArguments", "insight", "insightArguments", "insightDetails", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "header")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("InsightEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): InsightEntity {
        var header: String? = null
        var headerArguments: String? = null
        var insight: String? = null
        var insightArguments: String? = null
        var insightDetails: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside the options, so extra keys in stored JSON
            // are skipped instead of failing. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> header = stringAdapter.fromJson(reader)
                1 -> headerArguments = stringAdapter.fromJson(reader)
                2 -> insight = stringAdapter.fromJson(reader)
                3 -> insightArguments = stringAdapter.fromJson(reader)
                4 -> insightDetails = stringAdapter.fromJson(reader)
                // A JSON null for type fails here at once, whereas an absent type fails only after
                // the whole object has been read.
                5 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Text fields that never appeared stay null; only type is checked for absence.
        return InsightEntity(
                header = header,
                headerArguments = headerArguments,
                insight = insight,
                insightArguments = insightArguments,
                insightDetails = insightDetails,
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InsightEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("headerArguments")
        stringAdapter.toJson(writer, value.headerArguments)
        writer.name("insight")
        stringAdapter.toJson(writer, value.insight)
        writer.name("insightArguments")
        stringAdapter.toJson(writer, value.insightArguments)
        writer.name("insightDetails")
        stringAdapter.toJson(writer, value.insightDetails)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
