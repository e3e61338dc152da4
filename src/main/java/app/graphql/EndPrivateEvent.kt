/*
 * Result of endPrivateEvent: the returned typename plus the fields read through UserEventFragment.
 */
package app.graphql

import app.event.UserEventFragment

data class EndPrivateEvent(
    val __typename: String,
    val userEventFragment: UserEventFragment
)
