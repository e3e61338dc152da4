/*
 * Reads and writes UserData, the root object with a single nullable user field that
 * UserItemAdapter parses.
 */
package app.graphql.adapters

import app.graphql.UserData
import app.graphql.UserWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdapter : Adapter<UserData> {
  val RESPONSE_NAMES = listOf("user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserData {
    var user: UserWrapper? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffering with obj(true) is required because UserItemAdapter rewinds to parse the same
        // object as a UserFragment; nullable() turns a JSON null into a null user.
        0 -> user = UserItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // user stays null if the key never appears.
    return UserData(
      user = user
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserData) {
    writer.name("user")
    // A null user is written as JSON null.
    UserItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
