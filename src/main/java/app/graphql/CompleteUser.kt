/*
 * Holds the completeUser result as its typename plus UserFragment fields.
 */
package app.graphql

import app.event.UserFragment

data class CompleteUser(val typename: String, val userFragment: UserFragment)
