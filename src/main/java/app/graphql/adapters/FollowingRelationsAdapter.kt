/*
 * Wraps a single optional followingRelations object. fromJson passes the nested object to
 * FollowRelationsAdapter through obj() and nullable(), so a JSON null or a missing key yields
 * null. toJson writes the same key and emits null when the value is absent.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.FollowRelations
import app.graphql.FollowingRelationsData

object FollowingRelationsAdapter: Adapter<FollowingRelationsData> {
    val FIELD_NAMES = listOf("followingRelations")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FollowingRelationsData {
        var followingRelations: FollowRelations? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            // The inner adapter still demands both lists, so a followingRelations object that is
            // present but lacks one of them throws instead of becoming null.
            followingRelations = FollowRelationsAdapter.obj().nullable()
                .fromJson(reader, customScalarAdapters)
        }
        return FollowingRelationsData(
            followingRelations = followingRelations
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FollowingRelationsData
    ) {
        writer.name("followingRelations")
        FollowRelationsAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.followingRelations)
    }
}
