package app.graphql.adapters

import app.graphql.EventDetails
import app.graphql.PrivateEvent

/**
 * id is required and eventDetails is optional.
 */
object EventAdapter: m4.a_2<PrivateEvent> {
    val FIELD_NAMES = listOf("id", "eventDetails")

    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): PrivateEvent {
        var id: String? = null
        var eventDetails: EventDetails? = null
        while (true) {
            // Branch numbers follow FIELD_NAMES positions, so reorder both together.
            when (reader.V(FIELD_NAMES)) {
                0 -> id = m4.c_2.a.j(reader, customScalarAdapters)
                1 -> eventDetails = m4.c_2.a(m4.c_2.b(EventStatusAdapter, false)).j(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when id is missing. A missing eventDetails stays null.
        return PrivateEvent(
            id = id!!,
            eventDetails = eventDetails
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: PrivateEvent
    ) {
        writer.f0("id")
        m4.c_2.a.n(writer, customScalarAdapters, value.id)
        writer.f0("eventDetails")
        m4.c_2.a(m4.c_2.b(EventStatusAdapter, false)).n(writer, customScalarAdapters, value.eventDetails)
    }
}
