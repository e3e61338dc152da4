package app.graphql

import app.graphql.adapters.EndPrivateEventMutationAdapter
import m4.c_2
import m4.i
import m4.p_2
import q4.e_2

data class EndPrivateEventMutation(
    val id: String
) : p_2<EndPrivateEventData> {

    override fun a(): B7.c_2<EndPrivateEventData> = c_2.b(EndPrivateEventMutationAdapter, false)

    /**
     * The id is always written: it is declared ID!, so the mutation is invalid without it.
     */
    override fun b(writer: e_2, customScalarAdapters: i) {
        writer.f0("id")
        c_2.a.n(writer, customScalarAdapters, id)
    }

    override fun c(): String = OPERATION_DOCUMENT

    override fun d(): String = OPERATION_DEFINITION

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * Host is read through inline fragments on UserEventHost and RangeEventHost, and each
         * branch selects its own id field.
         */
        const val OPERATION_DEFINITION: String = "mutation EndPrivateEvent(\$id: ID!) { endPrivateEvent(id: \$id) { __typename ...UserEventFragment } }  fragment UserEventFragment on UserEvent { id userParticipation { joined lastResult includedInLeaderboardKeys } eventDetails { name host { __typename ... on UserEventHost { userId name } ... on RangeEventHost { rangeId name } } status start end gameMode courseId courseName configurationId holeSet termsAndConditions rules numberOfPlayers maxNumberOfPlayers coHost link description prizes sponsors { name imageUrl } lastUpdate leaderboardCategories { keyId name gender ageGroup skillGroup teeId } imageUrl } }"

        val OPERATION_DOCUMENT: String
            get() = "913e3aafcce7f985e29549e1daf98e881c2fba53415f9c035d71306d0b938894"

        const val OPERATION_NAME: String = "EndPrivateEvent"
    }
}
