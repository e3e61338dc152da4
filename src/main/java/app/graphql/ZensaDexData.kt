/*
 * Query.Data root for GetZensaDexSummary, where both the list and its entries may be null.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class ZensaDexData(val zensaDex: List<PrivateEvent?>?)
    : Query.Data {

    override fun toString(): String = "Data(zensaDex=$zensaDex)"
}
