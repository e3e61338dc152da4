/*
 * One follower entry, carrying the id and profileName fields selected by GetFollowingRelations.
 */
package app.graphql

data class Follower(val id: String, val profileName: String)
