/*
 * Holds the createPrivateEvent result as its typename plus UserEventFragment fields.
 */
package app.graphql

import app.event.UserEventFragment

data class CreatePrivateEvent(val __typename: String, val userEventFragment: UserEventFragment)
