/*
 * One followed entry, carrying the id and profileName fields selected by GetFollowingRelations.
 */
package app.graphql

data class Following(val id: String, val profileName: String)
