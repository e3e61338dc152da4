/*
 * Converts a CompleteUser between JSON and Kotlin by pairing the object's __typename with a
 * UserFragment parsed from that same object. fromJson scans for __typename, rewinds, then hands
 * the whole object to UserFragmentAdapter. toJson writes __typename and lets the fragment adapter
 * add its own fields to the same open object, so nothing is nested.
 */
package app.graphql.adapters

import app.event.UserFragment
import app.event.UserFragmentAdapter
import app.graphql.CompleteUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CompleteUserAdapter : Adapter<CompleteUser> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteUser {
    var __typename: String? = null
    var userFragment: UserFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Rewinding needs a reader that can replay the object, which is why CompleteUserFieldAdapter
    // wraps this adapter with obj(true); the fragment pass then sees every field again, __typename
    // included.
    reader.rewind()
    userFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)

    // Throws NullPointerException if the object had no __typename.
    return CompleteUser(
        typename = __typename!!,
        userFragment = userFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteUser) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    UserFragmentAdapter.RESPONSE_NAMES
    UserFragmentAdapter.toJson(writer, customScalarAdapters, value.userFragment)

  }
}
