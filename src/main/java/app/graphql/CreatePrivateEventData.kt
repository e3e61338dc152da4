/*
 * Mutation.Data root for CreateEvent; createPrivateEvent is nullable, and toString prints it as
 * Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class CreatePrivateEventData(val createPrivateEvent: CreatePrivateEvent?)
    : Mutation.Data {

    override fun toString(): String = "Data(createPrivateEvent=$createPrivateEvent)"
}
