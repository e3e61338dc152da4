/*
 * Response data of EndPrivateEventMutation; endPrivateEvent is null when no event comes back.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class EndPrivateEventData(
    val endPrivateEvent: EndPrivateEvent?
) : Mutation.Data {
    override fun toString(): String = "Data(endPrivateEvent=$endPrivateEvent)"
}
