/*
 * Reads and writes the single optional joined timestamp of UserParticipation as an Instant,
 * through ScalarAdapter.primaryAdapter.
 */
package app.graphql.adapters

import org.threeten.bp.Instant

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import graphql.UserParticipation
import app.scalars.ScalarAdapter

object UserParticipationAdapter: Adapter<UserParticipation> {
    val FIELD_NAMES = listOf("joined")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserParticipation {
        var joined: Instant? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            // nullable() maps a JSON null to null without calling primaryAdapter, and a missing
            // key also leaves joined null, so an absent timestamp never fails the read.
            joined = ScalarAdapter.primaryAdapter.nullable().fromJson(reader, customScalarAdapters)
        }
        return UserParticipation(
            joined = joined
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserParticipation
    ) {
        writer.name("joined")
        // A null joined is written as JSON null, so the key is always present.
        ScalarAdapter.primaryAdapter.nullable().toJson(writer, customScalarAdapters, value.joined)
    }
}
