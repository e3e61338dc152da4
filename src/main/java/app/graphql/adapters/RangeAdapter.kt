package app.graphql.adapters

import app.graphql.Range
import app.graphql.RangeData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads and writes the top-level object that has one field, "range". That field stays null when it
 * is absent.
 */
object RangeAdapter : a_2<RangeData> {
  val RESPONSE_NAMES = listOf("range")

  override fun j(reader: d_2, customScalarAdapters: i): RangeData {
    var range: Range? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        // Only index 0, the position of "range" in RESPONSE_NAMES, is read; any other value ends
        // the loop.
        0 -> range = c_2.a(c_2.b(RangeItemAdapter, true)).j(reader, customScalarAdapters)

        else -> break
      }
    }

    return RangeData(
      range = range
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: RangeData) {
    writer.f0("range")
    c_2.a(c_2.b(RangeItemAdapter, true)).n(writer, customScalarAdapters, value.range)
  }
}
