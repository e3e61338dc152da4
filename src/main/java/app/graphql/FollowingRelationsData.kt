package app.graphql

import m4.r_2

data class FollowingRelationsData(val followingRelations: FollowRelations?)
    : r_2 {

    /**
     * Prints as Data(...) rather than under the class name, in logs and debugging.
     */
    override fun toString(): String = "Data(followingRelations=$followingRelations)"
}
