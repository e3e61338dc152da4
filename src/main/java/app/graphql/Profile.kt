/*
 * Plain value holding a profile's id, name and optional skill data.
 */
package app.graphql

data class Profile(
    val id: String,
    val profileName: String,
    val skill: Skill?,
)
