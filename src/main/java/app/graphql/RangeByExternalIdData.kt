/*
 * Query.Data root for GetRangeByExternalId, holding nullable rangeByExternalId and printed as
 * Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class RangeByExternalIdData(val rangeByExternalId: RangeByExternalId?) : Query.Data {

    override fun toString(): String = "Data(rangeByExternalId=$rangeByExternalId)"
}
