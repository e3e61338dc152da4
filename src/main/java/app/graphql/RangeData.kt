/*
 * Query.Data root for GetRange, holding a nullable range and printed as Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class RangeData(val range: Range?) : Query.Data {

    override fun toString(): String = "Data(range=$range)"
}
