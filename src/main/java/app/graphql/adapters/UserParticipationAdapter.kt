package app.graphql.adapters

import graphql.UserParticipation
import app.scalars.ScalarAdapter

object UserParticipationAdapter: m4.a_2<UserParticipation> {
    val FIELD_NAMES = listOf("joined")

    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): UserParticipation {
        var joined: Mi.f_2? = null
        // Any result other than 0 ends the loop. joined is optional and stays null when absent.
        while (reader.V(FIELD_NAMES) == 0) {
            joined = m4.c_2.a(ScalarAdapter.primaryAdapter).j(reader, customScalarAdapters)
        }
        return UserParticipation(
            joined = joined
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: UserParticipation
    ) {
        // Uses the same scalar adapter for joined as the read path.
        writer.f0("joined")
        m4.c_2.a(ScalarAdapter.primaryAdapter).n(writer, customScalarAdapters, value.joined)
    }
}
