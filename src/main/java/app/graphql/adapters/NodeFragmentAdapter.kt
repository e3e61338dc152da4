package app.graphql.adapters

import app.event.EventParticipationAdapter
import app.graphql.EndPrivateEvent
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * EndPrivateEvent is built in two passes over one object: first __typename, then the event
 * participation fields.
 */
object NodeFragmentAdapter : a_2<EndPrivateEvent> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun j(reader: d_2, customScalarAdapters: i): EndPrivateEvent {
    var typename: String? = null
    while (reader.V(RESPONSE_NAMES) == 0) {
      typename = c_2.a.j(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.W()
    val userEventFragment = EventParticipationAdapter.read(reader, customScalarAdapters)
    // The !! throws when __typename was absent, after the fragment read above has already run.
    return EndPrivateEvent(
      typename = typename!!,
      userEventFragment = userEventFragment
    )
  }

  /**
   * Writes __typename and then the fragment fields, in the order j consumes them.
   */
  override fun n(writer: e_2, customScalarAdapters: i, value: EndPrivateEvent) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.typename)
    EventParticipationAdapter.write(writer, customScalarAdapters, value.userEventFragment)
  }
}
