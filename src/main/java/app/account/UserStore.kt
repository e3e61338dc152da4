package app.account

import app.event.UserFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The signed-in user as the GraphQL back end serves it: the role that the R8-merged
 * app.contacts.SessionRepository plays for UserRepository (built there around the Apollo client's
 * GetUser query flow).
 */
class UserStore(val store: Flow<UserFragment>) {

    /** The first user with this id that the query flow gives. */
    suspend fun getUser(userId: String): UserFragment = store.first { it.id == userId }
}
