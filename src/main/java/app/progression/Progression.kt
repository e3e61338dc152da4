/*
 * Immutable pairing of a title with a nullable UserState.
 */
package app.progression

import app.graphql.operations.UserState

data class Progression(
    val title: String,
    val userState: UserState?,
)
