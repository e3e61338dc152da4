/*
 * Reads a user object that carries __typename plus the user fragment fields, using the app.event
 * adapter imported as UserFragmentFieldsAdapter. It scans for __typename, rewinds, and lets the
 * fragment adapter reread the object. UserQueryAdapter calls it through obj(true), which gives the
 * buffered reader that rewind needs.
 */
package app.graphql.adapters

import app.event.UserFragmentAdapter as UserFragmentFieldsAdapter
import app.graphql.UserWithFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFragmentAdapter : Adapter<UserWithFragment> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWithFragment {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.rewind()
    val userFragment = UserFragmentFieldsAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes typename!! throw, even though the fragment fields were read
    // successfully.
    return UserWithFragment(
      typename = typename!!,
      userFragment = userFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserWithFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    UserFragmentFieldsAdapter.toJson(writer, customScalarAdapters, value.userFragment)
  }
}
