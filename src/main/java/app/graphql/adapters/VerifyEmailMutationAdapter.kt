/*
 * Maps the verifyEmail mutation's data to VerifyEmailData and back, passing the nested object to
 * UserQueryAdapter through obj() and nullable().
 */
package app.graphql.adapters

import app.graphql.VerifyEmailData
import app.graphql.VerifyEmailResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VerifyEmailMutationAdapter : Adapter<VerifyEmailData> {
  val RESPONSE_NAMES = listOf("verifyEmail")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyEmailData {
    var verifyEmail: VerifyEmailResult? = null
    // A JSON null or an absent verifyEmail leaves the result null. When the object is present,
    // UserQueryAdapter then requires its user field.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      verifyEmail = UserQueryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return VerifyEmailData(
      verifyEmail = verifyEmail
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyEmailData) {
    writer.name("verifyEmail")
    UserQueryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.verifyEmail)
  }
}
