/*
 * Converts FollowRelations, a followers list and a following list, to and from JSON. fromJson
 * fills each list by reading a JSON array element by element, using UserProfileAdapter for
 * followers and UserIdentityAdapter for following, each wrapped by obj() to consume the element's
 * braces. toJson writes followers before following in the same way. Both arrays are required.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.FollowRelations
import app.graphql.Follower
import app.graphql.Following

object FollowRelationsAdapter: Adapter<FollowRelations> {
    val FIELD_NAMES = listOf("followers", "following")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FollowRelations {
        var followers: ArrayList<Follower>? = null
        var following: ArrayList<Following>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    val itemAdapter = UserProfileAdapter.obj()
                    // Read the array item by item
                    reader.beginArray()
                    // The list is assigned before it is filled, so followers becomes non-null as
                    // soon as the key is seen; an empty array yields an empty list rather than
                    // null.
                    val list = ArrayList<Follower>()
                    followers = list
                    while (reader.hasNext()) {
                        list.add(itemAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                1 -> {
                    val itemAdapter = UserIdentityAdapter.obj()
                    reader.beginArray()
                    val list = ArrayList<Following>()
                    following = list
                    while (reader.hasNext()) {
                        list.add(itemAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        // If either key never appeared, its variable is still null and the !! throws.
        return FollowRelations(
            followers!!,
            following!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FollowRelations
    ) {
        writer.name("followers")
        val followerAdapter = UserProfileAdapter.obj()
        // Write each array item by item
        writer.beginArray()
        for (item in value.followers) {
            // obj() writes the braces around each element, because UserProfileAdapter itself
            // writes only the field names and values.
            followerAdapter.toJson(writer, customScalarAdapters, item as Follower)
        }
        writer.endArray()
        writer.name("following")
        val followingAdapter = UserIdentityAdapter.obj()
        writer.beginArray()
        for (item in value.following) {
            followingAdapter.toJson(writer, customScalarAdapters, item as Following)
        }
        writer.endArray()
    }
}
