/*
 * Holds a host's __typename plus optional user-host and range-host variants.
 */
package app.event

data class Host(
    val __typename: String,
    val onUserEventHost: OnUserEventHost?,
    val onRangeEventHost: OnRangeEventHost?
)
