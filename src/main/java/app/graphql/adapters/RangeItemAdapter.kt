/*
 * Builds a Range from one object in two passes over the same fields. The first pass keeps only
 * __typename; after a rewind, RangeFragmentAdapter parses everything into a RangeFragment. On
 * output __typename is written and then the fragment adapter appends its fields, so both end up
 * side by side in a single JSON object.
 */
package app.graphql.adapters

import app.event.RangeFragment
import app.event.RangeFragmentAdapter
import app.graphql.Range
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeItemAdapter : Adapter<Range> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var __typename: String? = null
    var rangeFragment: RangeFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Requires the in-memory reader that RangeAdapter provides through obj(true).
    reader.rewind()
    rangeFragment = RangeFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename makes this throw.
    return Range(
        typename = __typename!!,
        rangeFragment = rangeFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    RangeFragmentAdapter.RESPONSE_NAMES
    RangeFragmentAdapter.toJson(writer, customScalarAdapters, value.rangeFragment)

  }
}
