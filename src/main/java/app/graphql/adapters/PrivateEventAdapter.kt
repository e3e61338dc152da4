package app.graphql.adapters

import app.event.EventParticipationAdapter
import app.event.UserEventFragment
import app.graphql.CreatePrivateEvent
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps the created private event: the loop reads "__typename", and EventParticipationAdapter reads
 * the remaining fields.
 */
object PrivateEventAdapter : a_2<CreatePrivateEvent> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun j(reader: d_2, customScalarAdapters: i): CreatePrivateEvent {
    var __typename: String? = null
    var userEventFragment: UserEventFragment? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }

    // EventParticipationAdapter reads from the same reader only after the loop and W; keep this
    // order.
    reader.W()
    userEventFragment = EventParticipationAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws NullPointerException when "__typename" is absent.
    return CreatePrivateEvent(
        typename = __typename!!,
        userEventFragment = userEventFragment
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: CreatePrivateEvent) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.typename)

    EventParticipationAdapter.RESPONSE_NAMES
    EventParticipationAdapter.toJson(writer, customScalarAdapters, value.userEventFragment)

  }
}
