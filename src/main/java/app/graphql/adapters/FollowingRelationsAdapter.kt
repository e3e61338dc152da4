package app.graphql.adapters

import app.graphql.FollowRelations
import app.graphql.FollowingRelationsData

object FollowingRelationsAdapter: m4.a_2<FollowingRelationsData> {
    val FIELD_NAMES = listOf("followingRelations")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): FollowingRelationsData {
        var followingRelations: FollowRelations? = null
        // Any result other than 0 ends the loop. followingRelations stays null when absent.
        while (reader.V(FIELD_NAMES) == 0) {
            followingRelations = m4.c_2.a(m4.c_2.b(FollowRelationsAdapter, false))
                .j(reader, customScalarAdapters)
        }
        return FollowingRelationsData(
            followingRelations = followingRelations
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: FollowingRelationsData
    ) {
        writer.f0("followingRelations")
        // Uses the same FollowRelationsAdapter wrapping as the read path, so change both together.
        m4.c_2.a(m4.c_2.b(FollowRelationsAdapter, false))
            .n(writer, customScalarAdapters, value.followingRelations)
    }
}
