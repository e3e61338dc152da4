/*
 * Describes the GetFollowingRelations query, which takes no variables and reads followers and
 * following into FollowingRelationsData through FollowingRelationsAdapter. Having no state, every
 * instance is treated as equal.
 */
package app.graphql

import app.graphql.adapters.FollowingRelationsAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * A plain class, because a data class needs at least one property. The equals and hashCode
 * overrides below make instances interchangeable.
 */
class GetFollowingRelationsQuery() : Query<FollowingRelationsData> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "GetFollowingRelations"
    }

    // Operation id
    override fun id(): String {
        return "97fececa54333b98b23f911a0c1c815d155cd219d57b61dec139aa1d786fe362"
    }

    // Operation document
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<FollowingRelationsData> = FollowingRelationsAdapter.obj()

    // No variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean {
        // Compares runtime classes, so any two instances of exactly this class are equal.
        return other != null && other.javaClass == GetFollowingRelationsQuery::class.java
    }

    override fun hashCode(): Int {
        // Hashes the KClass, so every instance gets the same hash, consistent with equals.
        return GetFollowingRelationsQuery::class.hashCode()
    }

    companion object {
        /**
         * Each list entry selects only id and profileName, the two fields that Follower and
         * Following hold.
         */
        const val OPERATION_DOCUMENT = "query GetFollowingRelations { followingRelations { followers { id profileName } following { id profileName } } }"
    }
}
