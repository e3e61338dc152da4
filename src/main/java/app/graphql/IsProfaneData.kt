/*
 * Response data of IsProfaneQuery; isProfane is null when no result comes back.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class IsProfaneData(
    val isProfane: ProfanityResult?
) : Query.Data {
    override fun toString(): String = "Data(isProfane=$isProfane)"
}
