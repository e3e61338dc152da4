/*
 * Maps Tournament to and from JSON objects with Moshi. All seven properties are required. fromJson
 * matches each name to its slot by index and throws when a value is an explicit null. After the
 * object closes, it throws for the first property that never appeared. The resources array is read
 * element by element through Moshi's list adapter, which hands each element to Resource's adapter
 * and from there to Data's. toJson writes the seven names in alphabetical order, the same order as
 * options.
 */
package com.dralatia.library.service.model.tournament.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TournamentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tournament>() {
    /**
     * Each name's index here is its branch number in fromJson's when, from closeDateTime 0 to
     * startDateTime 6; reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("closeDateTime", "endDateTime",
        "gameConfigurationId", "leaderboardConfigurationId", "openDateTime", "resources",
        "startDateTime")

    /**
     * Reused for all six string properties, including the date-time fields, which are never
     * parsed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "closeDateTime")

    /**
     * Built for List<Resource> through a parameterized type, since List::class alone would lose
     * the element type; an empty JSON array yields an empty list, which is accepted.
     */
    private val listOfResourceAdapter: JsonAdapter<List<Resource>> =
        moshi.adapter<List<Resource>>(Types.newParameterizedType(List::class.java,
        Resource::class.java), emptySet(), "resources")

    public override fun toString(): String = """GeneratedJsonAdapter(${"Tournament"})"""

    public override fun fromJson(reader: JsonReader): Tournament {
        var closeDateTime: String? = null
        var endDateTime: String? = null
        var gameConfigurationId: String? = null
        var leaderboardConfigurationId: String? = null
        var openDateTime: String? = null
        var resources: List<Resource>? = null
        var startDateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names return -1 and are skipped, so extra fields in the input do not fail
            // parsing.
            when (reader.selectName(this.options)) {
                0 -> {
                    closeDateTime = this.stringAdapter.fromJson(reader)
                    if (closeDateTime == null) {
                        throw Util.unexpectedNull("closeDateTime", "closeDateTime", reader)
                    }
                }
                1 -> {
                    endDateTime = this.stringAdapter.fromJson(reader)
                    if (endDateTime == null) {
                        throw Util.unexpectedNull("endDateTime", "endDateTime", reader)
                    }
                }
                2 -> {
                    gameConfigurationId = this.stringAdapter.fromJson(reader)
                    if (gameConfigurationId == null) {
                        throw Util.unexpectedNull("gameConfigurationId", "gameConfigurationId", reader)
                    }
                }
                3 -> {
                    leaderboardConfigurationId = this.stringAdapter.fromJson(reader)
                    if (leaderboardConfigurationId == null) {
                        throw Util.unexpectedNull("leaderboardConfigurationId", "leaderboardConfigurationId",
                            reader)
                    }
                }
                4 -> {
                    openDateTime = this.stringAdapter.fromJson(reader)
                    if (openDateTime == null) {
                        throw Util.unexpectedNull("openDateTime", "openDateTime", reader)
                    }
                }
                5 -> {
                    resources = this.listOfResourceAdapter.fromJson(reader)
                    // Only a JSON null for the whole array fails here; the list's contents are not
                    // checked in this method.
                    if (resources == null) {
                        throw Util.unexpectedNull("resources", "resources", reader)
                    }
                }
                6 -> {
                    startDateTime = this.stringAdapter.fromJson(reader)
                    if (startDateTime == null) {
                        throw Util.unexpectedNull("startDateTime", "startDateTime", reader)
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
        // Properties are checked in declaration order, so when several are missing the error names
        // the first of them, for example closeDateTime before startDateTime. No check relates the
        // open, start, end and close times to each other.
        return Tournament(
            closeDateTime = closeDateTime ?: throw Util.missingProperty("closeDateTime", "closeDateTime", reader),
            endDateTime = endDateTime ?: throw Util.missingProperty("endDateTime", "endDateTime", reader),
            gameConfigurationId = gameConfigurationId ?: throw Util.missingProperty("gameConfigurationId", "gameConfigurationId", reader),
            leaderboardConfigurationId = leaderboardConfigurationId ?: throw Util.missingProperty("leaderboardConfigurationId", "leaderboardConfigurationId", reader),
            openDateTime = openDateTime ?: throw Util.missingProperty("openDateTime", "openDateTime", reader),
            resources = resources ?: throw Util.missingProperty("resources", "resources", reader),
            startDateTime = startDateTime ?: throw Util.missingProperty("startDateTime", "startDateTime", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Tournament?) {
        // Writing requires a non-null Tournament; each property is non-null by type, so every name
        // is always followed by a value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("closeDateTime")
        this.stringAdapter.toJson(writer, value_.closeDateTime)
        writer.name("endDateTime")
        this.stringAdapter.toJson(writer, value_.endDateTime)
        writer.name("gameConfigurationId")
        this.stringAdapter.toJson(writer, value_.gameConfigurationId)
        writer.name("leaderboardConfigurationId")
        this.stringAdapter.toJson(writer, value_.leaderboardConfigurationId)
        writer.name("openDateTime")
        this.stringAdapter.toJson(writer, value_.openDateTime)
        writer.name("resources")
        // Each Resource in the list is written through its own adapter, with its data object
        // nested inside.
        this.listOfResourceAdapter.toJson(writer, value_.resources)
        writer.name("startDateTime")
        this.stringAdapter.toJson(writer, value_.startDateTime)
        writer.endObject()
    }
}
