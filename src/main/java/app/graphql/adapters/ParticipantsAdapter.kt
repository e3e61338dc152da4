package app.graphql.adapters

import graphql.Participant
import graphql.Participants

object ParticipantsAdapter: m4.a_2<Participants> {
    val FIELD_NAMES = listOf("participants")

    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): Participants {
        var participants: List<Participant>? = null
        // Any result other than 0 ends the loop. participants stays null when the field never
        // appears.
        while (reader.V(FIELD_NAMES) == 0) {
            val itemAdapter = m4.c_2.b(ParticipantAdapter, false)
            participants = m4.c_2.a(Y1.f_2(16, itemAdapter)).j(reader, customScalarAdapters)
        }
        return Participants(
            participants = participants
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: Participants
    ) {
        writer.f0("participants")
        // Read and write build the item adapter the same way, so change both together.
        val itemAdapter = m4.c_2.b(ParticipantAdapter, false)
        m4.c_2.a(Y1.f_2(16, itemAdapter)).n(writer, customScalarAdapters, value.participants)
    }
}
