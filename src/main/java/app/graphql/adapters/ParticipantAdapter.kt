/*
 * Converts a Participant (user id, profile name and a nested userParticipation object) to and from
 * JSON fields. fromJson gathers the three values in any order, hands the nested object to
 * UserParticipationAdapter through obj(), and requires all three before building. toJson writes
 * them in FIELD_NAMES order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import graphql.Participant
import graphql.UserParticipation

object ParticipantAdapter: Adapter<Participant> {
    val FIELD_NAMES = listOf("userId", "profileName", "userParticipation")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Participant {
        var userId: String? = null
        var profileName: String? = null
        var userParticipation: UserParticipation? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> profileName = StringAdapter.fromJson(reader, customScalarAdapters)
                // There is no nullable() wrapper here, so userParticipation must be a JSON object,
                // although its own joined timestamp may still be null.
                2 -> userParticipation = UserParticipationAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws when its key never appeared, so a participant missing userId, profileName
        // or userParticipation fails the whole read.
        return Participant(
            userId = userId!!,
            profileName = profileName!!,
            userParticipation = userParticipation!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Participant
    ) {
        writer.name("userId")
        StringAdapter.toJson(writer, customScalarAdapters, value.userId)
        writer.name("profileName")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileName)
        writer.name("userParticipation")
        UserParticipationAdapter.obj().toJson(writer, customScalarAdapters, value.userParticipation)
    }
}
