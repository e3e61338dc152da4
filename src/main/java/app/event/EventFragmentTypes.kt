package app.event

import app.type.HoleSet
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/* The names the event fragment's adapters give its sponsor and leaderboard category types. */
typealias Sponsor2 = Sponsor
typealias LeaderboardCategory2 = LeaderboardCategory

/**
 * The GraphQL enum HoleSet by its raw value; a value this client does not know is UNKNOWN__ (the
 * R8-merged enum adapter app.adapter.TypeAdapter's hole-set case, kind 9, taken here).
 */
object HoleSetAdapter : Adapter<HoleSet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HoleSet =
        reader.nextString()!!.let { raw -> HoleSet.values().firstOrNull { it.rawValue == raw } ?: HoleSet.UNKNOWN__ }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HoleSet) {
        writer.value(value.rawValue)
    }
}
