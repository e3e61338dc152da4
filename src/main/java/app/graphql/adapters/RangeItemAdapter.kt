package app.graphql.adapters

import app.event.RangeFragment
import app.event.RangeFragmentAdapter
import app.graphql.Range
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps one range object: the loop reads "__typename", and RangeFragmentAdapter reads the other
 * fields.
 */
object RangeItemAdapter : a_2<Range> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun j(reader: d_2, customScalarAdapters: i): Range {
    var __typename: String? = null
    var rangeFragment: RangeFragment? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }

    // The fragment is read from this same reader only after the typename loop and W; keep this
    // order.
    reader.W()
    rangeFragment = RangeFragmentAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws NullPointerException if "__typename" never appeared.
    return Range(
        typename = __typename!!,
        rangeFragment = rangeFragment
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: Range) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.typename)

    RangeFragmentAdapter.RESPONSE_NAMES
    RangeFragmentAdapter.toJson(writer, customScalarAdapters, value.rangeFragment)

  }
}
