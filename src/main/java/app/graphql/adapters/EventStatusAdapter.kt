package app.graphql.adapters

import config.EventStatus
import app.graphql.EventDetails

object EventStatusAdapter: m4.a_2<EventDetails> {
    val FIELD_NAMES = listOf("status")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): EventDetails {
        var status: EventStatus? = null
        while (reader.V(FIELD_NAMES) == 0) {
            val rawValue = reader.r()!!
            // Unrecognised values map to UNKNOWN__
            status = EventStatus.values().firstOrNull { it.rawValue == rawValue }
                ?: EventStatus.UNKNOWN__
        }
        // Throws NullPointerException when no status field was read.
        return EventDetails(
            status = status!!
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: EventDetails
    ) {
        writer.f0("status")
        // An unrecognised input read as UNKNOWN__ is written back as UNKNOWN__'s rawValue, not the
        // original string.
        writer.N(value.status.rawValue)
    }
}
