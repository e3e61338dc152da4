/*
 * Reads and writes Resource JSON objects with Moshi, using the Data adapter for the nested data
 * field. fromJson collects the three properties by name index and rejects an explicit JSON null as
 * soon as it is read. After the object closes, it rejects any property that never appeared. toJson
 * writes data, product and type in that order.
 */
package com.dralatia.library.service.model.tournament.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Resource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "product", "type")

    /**
     * Resolved through Moshi, so a nested data object is parsed by Data's adapter, including its
     * default handling for missing fields.
     */
    private val dataAdapter: JsonAdapter<Data> = moshi.adapter<Data>(Data::class.java, emptySet(),
        "data")

    /**
     * One adapter serves both product and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "product")

    public override fun toString(): String = """GeneratedJsonAdapter(${"Resource"})"""

    public override fun fromJson(reader: JsonReader): Resource {
        var data: Data? = null
        var product: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.dataAdapter.fromJson(reader)
                    // A JSON null comes back as null here and fails at once, naming this property.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    product = this.stringAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                2 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing names are caught only here, after endObject, so unknown names earlier do not
        // stop parsing; a repeated name keeps its last value.
        return Resource(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Resource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.`data`)
        writer.name("product")
        this.stringAdapter.toJson(writer, value_.product)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
