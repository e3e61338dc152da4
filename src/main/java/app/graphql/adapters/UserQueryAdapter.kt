/*
 * Reads and writes a wrapper holding one required user object. The user is delegated to
 * UserFragmentAdapter through obj(true), so that adapter gets a buffered reader it can rewind.
 */
package app.graphql.adapters

import app.graphql.UserWithFragment
import app.graphql.VerifyEmailResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UserQueryAdapter : Adapter<VerifyEmailResult> {
  val RESPONSE_NAMES = listOf("user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyEmailResult {
    var user: UserWithFragment? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      user = UserFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
    }
    // user is not wrapped in nullable(), and the !! throws when the field is absent from the
    // response.
    return VerifyEmailResult(
      user = user!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyEmailResult) {
    writer.name("user")
    UserFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
  }
}
