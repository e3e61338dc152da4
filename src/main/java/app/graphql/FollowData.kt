package app.graphql

import m4.r_2

data class FollowData(
    val follow: FollowResult?
) : r_2 {
    override fun toString(): String = "Data(follow=$follow)"
}
