package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi JSON adapter for [MinClientVersionResult].

class MinClientVersionResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<MinClientVersionResult>() {

    /**
     * All five names are required and non-null. The when indices follow this order.
     */
    private val options = JsonReader.Options.of(
        "minBuildNumber", "minVersionNumber", "updateUrl",
        "currentMinOsVersionNumber", "nextMinOsVersionNumber"
    )
    /**
     * One Int adapter serves all three Int fields, and stringAdapter serves both String fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minBuildNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "minVersionNumber")

    override fun fromJson(reader: JsonReader): MinClientVersionResult? {
        reader.beginObject()
        // Null marks a key not yet seen. Unlike the request adapter, there are no defaults and no
        // bit mask.
        var minBuildNumber: Int? = null
        var minVersionNumber: String? = null
        var updateUrl: String? = null
        var currentMinOsVersionNumber: Int? = null
        var nextMinOsVersionNumber: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for any field throws at once. A duplicate key overwrites
                    // the earlier value.
                    minBuildNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minBuildNumber", "minBuildNumber", reader)
                }

                1 -> {
                    minVersionNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minVersionNumber", "minVersionNumber", reader)
                }

                2 -> {
                    updateUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateUrl", "updateUrl", reader)
                }

                3 -> currentMinOsVersionNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentMinOsVersionNumber", "currentMinOsVersionNumber", reader)
                4 -> nextMinOsVersionNumber    = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextMinOsVersionNumber", "nextMinOsVersionNumber", reader)
            }
        }
        reader.endObject()
        // A missing key throws here. Keys are checked in declaration order, so the first absent
        // field is the one reported.
        return MinClientVersionResult(
            minBuildNumber = minBuildNumber ?: throw Util.missingProperty("minBuildNumber", "minBuildNumber", reader),
            minVersionNumber = minVersionNumber ?: throw Util.missingProperty("minVersionNumber", "minVersionNumber", reader),
            updateUrl = updateUrl ?: throw Util.missingProperty("updateUrl", "updateUrl", reader),
            currentMinOsVersionNumber = currentMinOsVersionNumber
                ?: throw Util.missingProperty("currentMinOsVersionNumber", "currentMinOsVersionNumber", reader),
            nextMinOsVersionNumber    = nextMinOsVersionNumber
                ?: throw Util.missingProperty("nextMinOsVersionNumber", "nextMinOsVersionNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MinClientVersionResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written on each call, in the same order as options.
        writer.beginObject()
        writer.name("minBuildNumber")
        intAdapter.toJson(writer, value.minBuildNumber)
        writer.name("minVersionNumber")
        stringAdapter.toJson(writer, value.minVersionNumber)
        writer.name("updateUrl")
        stringAdapter.toJson(writer, value.updateUrl)
        writer.name("currentMinOsVersionNumber")
        intAdapter.toJson(writer, value.currentMinOsVersionNumber)
        writer.name("nextMinOsVersionNumber")
        intAdapter.toJson(writer, value.nextMinOsVersionNumber)
        writer.endObject()
    }
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(MinClientVersionResult)") }
}
