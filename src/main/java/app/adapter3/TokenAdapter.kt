/*
 * Reads and writes the authenticateUser object as an AuthenticateUser holding one string token.
 * AuthenticateUserAdapter calls it through obj(), which supplies the braces around the token
 * field.
 */
package app.adapter3

import app.graphql.operations.AuthenticateUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenAdapter: Adapter<AuthenticateUser> {
    val fieldNames = listOf("token")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AuthenticateUser {
        var token: String? = null

        while (true) {
            // Only the name token gives 0, and any other result ends the loop.
            when(reader.selectName(fieldNames)) {
                0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without token throws NullPointerException.
        return AuthenticateUser(token!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthenticateUser
    ) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
    }
