package app.source

import app.coach.CoachApi
import app.graphql.AssignmentsData
import app.graphql.AssignmentsQuery
import app.graphql.MarkAssignmentsAsViewedMutation
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The coach back end over the app's GraphQL client: the Assignments query, and the
 * MarkAssignmentsAsViewed mutation. A GraphQL error or a failed request throws, for the caller.
 */
class CoachGraphQlSource(private val client: ApolloClient) : DataSource, CoachApi {

    override val flow: Flow<AssignmentsData>
        get() = client.query(AssignmentsQuery()).toFlow().map { it.dataAssertNoErrors }

    override suspend fun store(vararg keys: String) {
        client.mutation(MarkAssignmentsAsViewedMutation(keys.toList())).execute().dataAssertNoErrors
    }
}
