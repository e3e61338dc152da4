/*
 * Produces a UserWrapper from a user object by first taking its __typename and then, after
 * rewinding, letting UserFragmentAdapter parse every field of the same object into a UserFragment.
 * toJson writes __typename and then has the fragment adapter add its fields beside it, so the
 * wrapper and the fragment share one JSON object.
 */
package app.graphql.adapters

import app.event.UserFragment
import app.event.UserFragmentAdapter
import app.graphql.UserWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserItemAdapter : Adapter<UserWrapper> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWrapper {
    var __typename: String? = null
    var userFragment: UserFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Only a buffered reader can rewind; UserAdapter supplies one through obj(true).
    reader.rewind()
    userFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)

    // Throws NullPointerException if __typename was not present.
    return UserWrapper(
        typename = __typename!!,
        userFragment = userFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserWrapper) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    UserFragmentAdapter.RESPONSE_NAMES
    UserFragmentAdapter.toJson(writer, customScalarAdapters, value.userFragment)

  }
}
