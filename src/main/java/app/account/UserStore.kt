package app.account

import app.event.UserFragment
import app.graphql.CompleteUserMutation
import app.graphql.DeleteAccountMutation
import app.graphql.GetUserQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The signed-in user as the GraphQL back end serves it: the role that the R8-merged
 * app.contacts.SessionRepository plays for UserRepository (built there around the Apollo client's
 * GetUser query flow).
 */
class UserStore(val store: Flow<UserFragment>, private val apolloClient: ApolloClient? = null) {

    /**
     * SessionRepository(apolloClient)'s case: each collection runs the GetUser query once and gives
     * the user it returns. A GraphQL error fails the flow; no user (a session with no profile on the
     * back end, or none) fails it with ProfileNotFoundException, which the sign-in view models read.
     */
    constructor(apolloClient: ApolloClient) : this(
        apolloClient.query(GetUserQuery()).toFlow()
            .map { it.dataAssertNoErrors.user?.userFragment ?: throw ProfileNotFoundException("No user for this session") },
        apolloClient,
    )

    /** The first user with this id that the query flow gives. */
    suspend fun getUser(userId: String): UserFragment = store.first { it.id == userId }

    /**
     * Asks the back end to delete the signed-in user's account, giving [reason]; true when it
     * answers that the account is deleted. A GraphQL error fails the call.
     */
    suspend fun deleteAccount(reason: String): Boolean =
        apolloClient!!.mutation(DeleteAccountMutation(Optional.present(reason))).execute()
            .dataAssertNoErrors.deleteAccount?.deleted == true

    /**
     * Gives the signed-in account that has no profile on the back end (a sign-in server's account) its profile, named
     * [profileName]: the user the back end makes. A GraphQL error fails the call.
     */
    suspend fun completeUser(profileName: String): UserFragment =
        apolloClient!!.mutation(CompleteUserMutation(profileName)).execute().dataAssertNoErrors.completeUser!!.userFragment
}
