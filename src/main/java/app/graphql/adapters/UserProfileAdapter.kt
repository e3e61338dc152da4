/*
 * Converts a Follower (an id and a profile name) to and from JSON fields. Its reading and writing
 * match UserIdentityAdapter field for field and differ only in the type produced.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Follower

object UserProfileAdapter: Adapter<Follower> {
    val FIELD_NAMES = listOf("id", "profileName")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Follower {
        var id: String? = null
        var profileName: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> profileName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields must have appeared: a missing id or profileName makes its !! throw, while a
        // repeated key keeps the later value.
        return Follower(
            id = id!!,
            profileName = profileName!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Follower
    ) {
        // Fields are written without braces; callers such as FollowRelationsAdapter wrap this
        // adapter with obj() to add them.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("profileName")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileName)
    }
}
