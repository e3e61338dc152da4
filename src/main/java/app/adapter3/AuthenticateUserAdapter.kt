/*
 * Converts the authenticateUser result between JSON and AuthenticateUserData. The nested object
 * goes to TokenAdapter wrapped by obj(), which opens and closes that inner JSON object around
 * TokenAdapter's own fields.
 */
package app.adapter3

import app.graphql.operations.AuthenticateUser
import app.graphql.operations.AuthenticateUserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AuthenticateUserAdapter: Adapter<AuthenticateUserData> {
    val fieldNames = listOf("authenticateUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AuthenticateUserData {
        var authenticateUser: AuthenticateUser? = null

        while (true) {
            // Only index 0 reads a value, and any other result from selectName breaks out, so the
            // one known field is read and the loop then ends.
            when(reader.selectName(fieldNames)) {
                0 -> authenticateUser = TokenAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If authenticateUser was never read, the variable stays null and !! throws
        // NullPointerException.
        return AuthenticateUserData(authenticateUser!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthenticateUserData
    ) {
        // Only the name/value pair is written here; the braces of this outer object must come from
        // the caller.
        writer.name("authenticateUser")
        TokenAdapter.obj().toJson(writer, customScalarAdapters, value.authenticateUser)
    }
}
