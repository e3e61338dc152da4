package app.graphql

import app.graphql.adapters.FollowingRelationsAdapter
import m4.v_2
import q4.e_2
import m4.i

/**
 * Takes no variables, so every instance is interchangeable with any other.
 */
class GetFollowingRelationsQuery() : v_2<FollowingRelationsData> {

    override fun name(): String {
        return "GetFollowingRelations"
    }

    // Operation id
    override fun c(): String {
        return "97fececa54333b98b23f911a0c1c815d155cd219d57b61dec139aa1d786fe362"
    }

    // Operation document
    override fun d(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun a(): B7.c_2<FollowingRelationsData> = m4.c_2.b(FollowingRelationsAdapter, false)

    // No variables to write
    override fun b(writer: e_2, customScalarAdapters: i) {
    }

    override fun equals(other: Any?): Boolean {
        // Any two instances are equal because the class holds no state to tell them apart.
        return other != null && other.javaClass == GetFollowingRelationsQuery::class.java
    }

    override fun hashCode(): Int {
        // Same hash for every instance, which keeps hashCode consistent with equals.
        return GetFollowingRelationsQuery::class.hashCode()
    }

    companion object {
        const val OPERATION_DOCUMENT = "query GetFollowingRelations { followingRelations { followers { id profileName } following { id profileName } } }"
    }
}
