/*
 * Reads and writes a UserParticipation. It has two optional timestamps, decoded into Instant by
 * ScalarAdapter.primaryAdapter wrapped as nullable. It also has a required list of leaderboard
 * keys, which is read and written by hand as a JSON array of strings. Fields may arrive in any
 * order, and each is kept in a local until the loop ends. Writing emits the timestamps and then
 * the array in list order.
 */
package app.event

import app.scalars.ScalarAdapter
import org.threeten.bp.Instant
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ParticipationAdapter:Adapter<UserParticipation> {
    val RESPONSE_NAMES= listOf("joined", "lastResult", "includedInLeaderboardKeys")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserParticipation {
        var joined0:Instant?=null
                    var lastResult1:Instant?=null
                                var includedInLeaderboardKeys2:ArrayList<String>?=null
while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->joined0=ScalarAdapter.primaryAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 ->lastResult1=ScalarAdapter.primaryAdapter.nullable().fromJson(reader, customScalarAdapters)
                // This branch has no nullable path, so the value must be an array.
                2 -> {
                    // JSON array of strings
                    reader.beginArray()
                    val keys = ArrayList<String>()
                    // The list is stored before it is filled, so an empty array ("[]") still gives
                    // an empty list rather than null, and the check below passes.
                    includedInLeaderboardKeys2 = keys
                    while (reader.hasNext()) {
                        keys.add(StringAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        val joined = joined0
        val lastResult = lastResult1
        // The key list is required: if the field never appears, this !! throws
        // NullPointerException.
        val includedInLeaderboardKeys = includedInLeaderboardKeys2!!


        return UserParticipation(joined, lastResult, includedInLeaderboardKeys, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserParticipation) {
        writer.name("joined")
        // A null Instant is written as JSON null.
        ScalarAdapter.primaryAdapter.nullable().toJson(writer, customScalarAdapters, value.joined)
        writer.name("lastResult")
        ScalarAdapter.primaryAdapter.nullable().toJson(writer, customScalarAdapters, value.lastResult)
        writer.name("includedInLeaderboardKeys")
        // Keys are written back in the list's own order, so reading the result gives back the same
        // list.
        writer.beginArray()
        for (key in value.includedInLeaderboardKeys) {
            StringAdapter.toJson(writer, customScalarAdapters, key)
        }
        writer.endArray()
    }
}
