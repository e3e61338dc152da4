package app.graphql

import m4.r_2

data class UserData(val user: UserWrapper?) : r_2 {

    /**
     * user may be null, and it is logged under the name Data, not UserData.
     */
    override fun toString(): String = "Data(user=$user)"
}
