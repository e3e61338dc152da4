package app.syntax

import app.event.RangeFragment
import app.graphql.GetRangeByExternalIdQuery
import app.graphql.GetRangeQuery
import app.graphql.GetRangesQuery
import com.apollographql.apollo3.ApolloClient

/**
 * The ranges of the back end's GraphQL API (RemoteClubApi): the whole list, one by external id,
 * one by internal id. A GraphQL error or a failed request throws, for the repository's Result.
 * It serves no course service: the course selectors' [service] is not built here.
 */
class RangeGraphQlSource(private val client: ApolloClient, override val service: Any? = null) : RemoteClubApi {

    override suspend fun fetchClubs(): List<RangeFragment> =
        client.query(GetRangesQuery()).execute().dataAssertNoErrors.ranges.orEmpty().map { it.rangeFragment }

    override suspend fun fetchClub(guid: String): RangeFragment? =
        client.query(GetRangeByExternalIdQuery(guid)).execute().dataAssertNoErrors.rangeByExternalId?.rangeFragment

    override suspend fun fetchClubById(id: Int): RangeFragment? =
        client.query(GetRangeQuery(id.toLong())).execute().dataAssertNoErrors.range?.rangeFragment
}
