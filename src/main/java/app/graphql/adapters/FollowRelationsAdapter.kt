package app.graphql.adapters

import app.graphql.FollowRelations
import app.graphql.Follower
import app.graphql.Following

/**
 * followers and following are required lists, and either may be empty.
 */
object FollowRelationsAdapter: m4.a_2<FollowRelations> {
    val FIELD_NAMES = listOf("followers", "following")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): FollowRelations {
        var followers: MutableList<Follower>? = null
        var following: MutableList<Following>? = null
        while (true) {
            when (reader.V(FIELD_NAMES)) {
                0 -> {
                    val itemAdapter = m4.c_2.b(UserProfileAdapter, false)
                    // Read the array item by item
                    reader.i()
                    val list = ArrayList<Follower>()
                    // Stored before filling, so an empty array yields an empty list rather than
                    // null.
                    followers = list
                    while (reader.hasNext()) {
                        list.add(itemAdapter.j(reader, customScalarAdapters))
                    }
                    reader.h()
                }
                1 -> {
                    // The two arrays need different item adapters because their element types
                    // differ.
                    val itemAdapter = m4.c_2.b(UserIdentityAdapter, false)
                    reader.i()
                    val list = ArrayList<Following>()
                    following = list
                    while (reader.hasNext()) {
                        list.add(itemAdapter.j(reader, customScalarAdapters))
                    }
                    reader.h()
                }
                else -> break
            }
        }
        // Throws NullPointerException when either array field is missing from the input.
        return FollowRelations(
            followers = followers!!,
            following = following!!
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: FollowRelations
    ) {
        writer.f0("followers")
        val followerAdapter = m4.c_2.b(UserProfileAdapter, false)
        // Write each array item by item
        writer.i()
        // Items are written in list order, matching the order they were read.
        for (item in value.followers) {
            followerAdapter.n(writer, customScalarAdapters, item)
        }
        writer.h()
        writer.f0("following")
        val followingAdapter = m4.c_2.b(UserIdentityAdapter, false)
        writer.i()
        for (item in value.following) {
            followingAdapter.n(writer, customScalarAdapters, item)
        }
        writer.h()
    }
}
