package app.graphql.adapters

import app.graphql.EndPrivateEvent
import app.graphql.EndPrivateEventData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object EndPrivateEventMutationAdapter : a_2<EndPrivateEventData> {
  val RESPONSE_NAMES = listOf("endPrivateEvent")

  override fun j(reader: d_2, customScalarAdapters: i): EndPrivateEventData {
    var endPrivateEvent: EndPrivateEvent? = null
    // n uses the same c_2.b(NodeFragmentAdapter, true) wrapping, which keeps reading and writing
    // symmetric.
    while (reader.V(RESPONSE_NAMES) == 0) {
      endPrivateEvent = c_2.a(c_2.b(NodeFragmentAdapter,
          true)).j(reader, customScalarAdapters)
    }
    // If the key never appears, endPrivateEvent stays null and is returned as null without
    // throwing.
    return EndPrivateEventData(
      endPrivateEvent = endPrivateEvent
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: EndPrivateEventData) {
    writer.f0("endPrivateEvent")
    c_2.a(c_2.b(NodeFragmentAdapter, true)).n(writer, customScalarAdapters, value.endPrivateEvent)
  }
}
