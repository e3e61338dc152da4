package app.event

import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Abstract, so it is used only through the companion read and write.
 */
abstract class EventParticipationAdapter:a_2<UserEventFragment> {
    companion object {
        val RESPONSE_NAMES= listOf("id", "userParticipation", "eventDetails")
        fun read(reader: d_2, customScalarAdapters:i): UserEventFragment {
                        var id0:String?=null
            var userParticipation1:UserParticipation?=null
            var eventDetails2:EventDetails?=null
            while (true) {
                when (reader.V(RESPONSE_NAMES)) {
                    0 ->id0=c_2.a.j(reader, customScalarAdapters)
                    // Read and write wrap each nested adapter the same way; changing one side
                    // alone breaks reading back what was written.
                    1 ->userParticipation1=c_2.a(c_2.b(ParticipationAdapter, false)).j(reader, customScalarAdapters)
                    2 ->eventDetails2=c_2.a(c_2.b(EventDetailsAdapter, false)).j(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id is required; userParticipation and eventDetails stay null when absent.
            val id = id0!!
            val userParticipation = userParticipation1
            val eventDetails = eventDetails2


            return UserEventFragment(id, userParticipation, eventDetails, )
        }

        /**
         * Writes bare fields with no object of its own, so the caller's object holds them.
         */
        fun write(writer: e_2, customScalarAdapters:i, value: UserEventFragment) {
            writer.f0("id")
            c_2.a.n(writer, customScalarAdapters, value.id)
            writer.f0("userParticipation")
            c_2.a(c_2.b(ParticipationAdapter, false)).n(writer, customScalarAdapters, value.userParticipation)
            writer.f0("eventDetails")
            c_2.a(c_2.b(EventDetailsAdapter, false)).n(writer, customScalarAdapters, value.eventDetails)
        }
    }
}
