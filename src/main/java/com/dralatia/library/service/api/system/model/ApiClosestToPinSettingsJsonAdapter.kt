/*
 * Maps ApiClosestToPinSettings to a JSON object with the single key configurations. Its array goes
 * through a List adapter that Moshi resolves once from a parameterized type, so each entry is
 * decoded as an ApiClosestToPinConfiguration. Reading skips unknown keys and fails if
 * configurations is null or absent. Writing always emits the one key.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiClosestToPinSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClosestToPinSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configurations")
    /**
     * The parameterized type keeps the element type, so entries become
     * ApiClosestToPinConfiguration objects rather than generic maps.
     */
    private val configurationsAdapter: JsonAdapter<List<ApiClosestToPinConfiguration>> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiClosestToPinConfiguration::class.java), emptySet(), "configurations")

    override fun fromJson(reader: JsonReader): ApiClosestToPinSettings {
        reader.beginObject()
        
        var configurations: List<ApiClosestToPinConfiguration>? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    configurations = configurationsAdapter.fromJson(reader)
                    // An empty array passes; only a JSON null is rejected here.
                    if (configurations == null) {
                        throw Util.unexpectedNull("configurations", "configurations", reader)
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
        
        // If the key never appeared, missingProperty throws here, after the object has been fully
        // read.
        return ApiClosestToPinSettings(
            configurations = configurations ?: throw Util.missingProperty("configurations", "configurations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiClosestToPinSettings?) {
        // Null is refused rather than written. Wrap the adapter with nullSafe() for nullable
        // positions.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configurations")
        configurationsAdapter.toJson(writer, value_.configurations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiClosestToPinSettings)"
    }
}
