/*
 * Query.Data root holding a nullable user and printed as Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class UserData(val user: UserWrapper?) : Query.Data {

    override fun toString(): String = "Data(user=$user)"
}
