package app.graphql

import m4.r_2

data class CompleteUserData(val completeUser: CompleteUser?) : r_2 {

    /**
     * completeUser may be null, and the value prints under the name Data.
     */
    override fun toString(): String = "Data(completeUser=$completeUser)"
}
