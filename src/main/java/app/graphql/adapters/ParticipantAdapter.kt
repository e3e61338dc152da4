package app.graphql.adapters

import graphql.Participant
import graphql.UserParticipation

/**
 * userId, profileName and userParticipation are all required.
 */
object ParticipantAdapter: m4.a_2<Participant> {
    val FIELD_NAMES = listOf("userId", "profileName", "userParticipation")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): Participant {
        var userId: String? = null
        var profileName: String? = null
        var userParticipation: UserParticipation? = null
        while (true) {
            // Branch numbers follow FIELD_NAMES positions, so reorder both together.
            when (reader.V(FIELD_NAMES)) {
                0 -> userId = m4.c_2.a.j(reader, customScalarAdapters)
                1 -> profileName = m4.c_2.a.j(reader, customScalarAdapters)
                2 -> userParticipation = m4.c_2.b(UserParticipationAdapter, false)
                    .j(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws NullPointerException if its field was missing, so one incomplete
        // participant fails the whole read.
        return Participant(
            userId = userId!!,
            profileName = profileName!!,
            userParticipation = userParticipation!!
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: Participant
    ) {
        writer.f0("userId")
        m4.c_2.a.n(writer, customScalarAdapters, value.userId)
        writer.f0("profileName")
        m4.c_2.a.n(writer, customScalarAdapters, value.profileName)
        writer.f0("userParticipation")
        m4.c_2.b(UserParticipationAdapter, false).n(writer, customScalarAdapters, value.userParticipation)
    }
}
