/*
 * Reads and writes UnityData as a JSON object with three required keys. Parsing sends each value
 * to its own adapter and builds the object only after the whole object has been read. Writing
 * emits the same keys in a fixed order.
 */
package com.dralatia.library.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * The adapter that UnityData's @JsonClass(generateAdapter = true) asks Moshi for (getUnityDataDeserialized), in the
 * form of its siblings: credentials and settings through their own generated adapters, mode as a string.
 */
class UnityDataJsonAdapter(moshi: Moshi) : JsonAdapter<UnityData>() {

    /**
     * selectName returns the index in this list, so this order must match the branches 0, 1 and 2
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credentials", "settings", "mode")

    /**
     * Each delegate is looked up from moshi once, when this adapter is built, with no qualifier
     * annotations.
     */
    private val credentialsAdapter: JsonAdapter<UnityData.Credentials> =
            moshi.adapter(UnityData.Credentials::class.java, emptySet(), "credentials")
    private val settingsAdapter: JsonAdapter<UnityData.Settings> =
            moshi.adapter(UnityData.Settings::class.java, emptySet(), "settings")
    private val modeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mode")

    override fun fromJson(reader: JsonReader): UnityData {
        // A null here means the key has not been seen yet. A key that appears twice keeps its last
        // value.
        var credentials: UnityData.Credentials? = null
        var settings: UnityData.Settings? = null
        var mode: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails at once through
                // unexpectedNull, before the missing-property checks run.
                0 -> credentials = credentialsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credentials", "credentials", reader)
                1 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                2 -> mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are checked left to right, so input like {"mode":"x"} fails on credentials
        // first.
        return UnityData(
                credentials = credentials ?: throw Util.missingProperty("credentials", "credentials", reader),
                settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnityData?) {
        // Passing null is refused; a nullSafe() wrapper writes JSON null instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All three keys are always written, in the same order that options lists them.
        writer.beginObject()
        writer.name("credentials")
        credentialsAdapter.toJson(writer, value_.credentials)
        writer.name("settings")
        settingsAdapter.toJson(writer, value_.settings)
        writer.name("mode")
        modeAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }
}
