/*
 * Converts between JSON objects and GameSessionsResult using Moshi, with one required key,
 * gameSessions, whose list of ApiGameSession is handled by an adapter taken from the shared Moshi
 * instance. Reading collects that key into a nullable local while scanning the object, then builds
 * the result after the closing brace. Writing emits the same single key inside one object.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameSessionsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameSessionsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gameSessions",
    )

    /**
     * Built once per adapter from a List<ApiGameSession> type, so each element goes through
     * whatever adapter Moshi holds for ApiGameSession.
     */
    private val gameSessionsAdapter: JsonAdapter<List<ApiGameSession>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ApiGameSession::class.java
        ),
        emptySet(), "gameSessions"
    )

    override fun fromJson(reader: JsonReader): GameSessionsResult {
        var gameSessions: List<ApiGameSession>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated gameSessions key replaces the earlier
            // list; an explicit null fails at once with a JsonDataException that names the path.
            when (reader.selectName(options)) {
                0 -> gameSessions = gameSessionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "gameSessions", "gameSessions", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"gameSessions":[],"x":1} yields an empty list with x skipped, while {}
        // fails here as a missing property.
        return GameSessionsResult(
            gameSessions = gameSessions
                ?: throw Util.missingProperty("gameSessions", "gameSessions", reader)
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: GameSessionsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameSessions")
        gameSessionsAdapter.toJson(writer, value_.gameSessions)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(GameSessionsResult)") }
}
