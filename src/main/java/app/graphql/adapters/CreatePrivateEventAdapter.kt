package app.graphql.adapters

import app.graphql.CreatePrivateEventData
import app.graphql.CreatePrivateEvent
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads and writes the top-level object that has one field, "createPrivateEvent".
 * PrivateEventAdapter maps its value.
 */
object CreatePrivateEventAdapter : a_2<CreatePrivateEventData> {
  val RESPONSE_NAMES = listOf("createPrivateEvent")

  override fun j(reader: d_2, customScalarAdapters: i): CreatePrivateEventData {
    // Stays null when "createPrivateEvent" is absent, because only branch 0 assigns it.
    var createPrivateEvent: CreatePrivateEvent? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> createPrivateEvent = c_2.a(c_2.b(PrivateEventAdapter, true)).j(reader, customScalarAdapters)

        else -> break
      }
    }

    return CreatePrivateEventData(
      createPrivateEvent = createPrivateEvent
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: CreatePrivateEventData) {
    writer.f0("createPrivateEvent")
    c_2.a(c_2.b(PrivateEventAdapter, true)).n(writer, customScalarAdapters, value.createPrivateEvent)
  }
}
