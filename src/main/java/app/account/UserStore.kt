package app.account

import app.event.UserFragment
import app.graphql.GetUserQuery
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The signed-in user as the GraphQL back end serves it: the role that the R8-merged
 * app.contacts.SessionRepository plays for UserRepository (built there around the Apollo client's
 * GetUser query flow).
 */
class UserStore(val store: Flow<UserFragment>) {

    /**
     * SessionRepository(apolloClient)'s case: each collection runs the GetUser query once and gives
     * the user it returns. A GraphQL error fails the flow; no user (not signed in) ends it empty.
     */
    constructor(apolloClient: ApolloClient) : this(
        apolloClient.query(GetUserQuery()).toFlow()
            .map { it.dataAssertNoErrors.user?.userFragment }
            .filterNotNull()
    )

    /** The first user with this id that the query flow gives. */
    suspend fun getUser(userId: String): UserFragment = store.first { it.id == userId }
}
