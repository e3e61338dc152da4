/*
 * Reads and writes the single followed boolean of a follow result; the enclosing object braces
 * come from the caller's obj() wrapper.
 */
package app.graphql.adapters

import app.graphql.FollowResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FollowedAdapter : Adapter<FollowResult> {
  val RESPONSE_NAMES = listOf("followed")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowResult {
    var followed: Boolean? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      followed = BooleanAdapter.fromJson(reader, customScalarAdapters)
    }
    // If the response lacks followed, the local is still null and the !! throws a
    // NullPointerException.
    return FollowResult(
      followed!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowResult) {
    writer.name("followed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.followed)
  }
}
