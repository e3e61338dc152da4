package app.graphql.adapters

import app.graphql.MarkViewed
import app.graphql.MarkViewedData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads and writes "markViewed" as a list whose elements are each mapped by IdAdapter.
 */
object MarkViewedAdapter : a_2<MarkViewedData> {
  val RESPONSE_NAMES = listOf("markViewed")

  override fun j(reader: d_2, customScalarAdapters: i): MarkViewedData {
    // Stays null when "markViewed" is absent, as opposed to an empty list.
    var markViewed: List<MarkViewed>? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> {
          val elementAdapter = c_2.b(IdAdapter, false)
          markViewed = c_2.a(Y1.f_2(16, elementAdapter)).j(reader, customScalarAdapters)
        }

        else -> break
      }
    }

    return MarkViewedData(
        markViewed = markViewed
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: MarkViewedData) {
    writer.f0("markViewed")
    // The same element adapter is built as in j, so written lists read back the same way.
    val elementAdapter = c_2.b(IdAdapter, false)
    c_2.a(Y1.f_2(16, elementAdapter)).n(writer, customScalarAdapters, value.markViewed)
  }
}
