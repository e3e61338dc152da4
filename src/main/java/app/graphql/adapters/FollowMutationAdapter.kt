/*
 * Converts the follow mutation's response data between JSON and FollowData. The nested object is
 * delegated to FollowedAdapter through obj() for the braces and nullable() for a JSON null.
 */
package app.graphql.adapters

import app.graphql.FollowData
import app.graphql.FollowResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FollowMutationAdapter : Adapter<FollowData> {
  val RESPONSE_NAMES = listOf("follow")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowData {
    var follow: FollowResult? = null
    // The loop runs while selectName reports the follow field at index 0 and stops at -1. An
    // absent field leaves follow null, and a repeated field keeps the last value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      follow = FollowedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return FollowData(
      follow = follow
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowData) {
    writer.name("follow")
    FollowedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.follow)
  }
}
