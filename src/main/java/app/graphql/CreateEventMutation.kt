package app.graphql

import app.graphql.adapters.CreatePrivateEventAdapter
import app.graphql.type.InputAdapters
import app.ui7.B3_2
import m4.p_2
import q4.e_2
import m4.i

/**
 * Only name is required, and the four other values are optional in the document.
 */
data class CreateEventMutation(
        val name: String,
        val description: B3_2,
        val configuration: B3_2,
        val startTime: B3_2,
        val endTime: B3_2
) : p_2<CreatePrivateEventData> {

    override fun name(): String {
        return "CreateEvent"
    }

    // Operation id
    override fun c(): String {
        return "f75df82c5f130d13c6725cb45c1e9099c4418445cfef85066791180b031f7c5f"
    }

    // Operation document
    override fun d(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun a(): B7.c_2<CreatePrivateEventData> = m4.c_2.b(CreatePrivateEventAdapter, false)

    // Writes the operation variables; optional ones only when present
    override fun b(writer: e_2, customScalarAdapters: i) {
        writer.f0("name")
        // name is String! in the document, so it is always written.
        m4.c_2.a.n(writer, customScalarAdapters, name)

        // A value that is not an m4.u_2 writes no key at all, leaving that variable unset.
        if (description is m4.u_2) {
            writer.f0("description")
            m4.c_2.c(m4.c_2.g).G(writer, customScalarAdapters, description)
        }
        if (configuration is m4.u_2) {
            // The variable is named configuration though the field argument is gameConfiguration,
            // and the key follows the variable.
            writer.f0("configuration")
            m4.c_2.c(m4.c_2.a(m4.c_2.b(InputAdapters.shotSelectionAdapter, false))).G(writer, customScalarAdapters, configuration)
        }
        if (startTime is m4.u_2) {
            writer.f0("startTime")
            // startTime and endTime share one adapter because both are declared as Instant.
            m4.c_2.c(m4.c_2.a(te.a_2.b)).G(writer, customScalarAdapters, startTime)
        }
        if (endTime is m4.u_2) {
            writer.f0("endTime")
            m4.c_2.c(m4.c_2.a(te.a_2.b)).G(writer, customScalarAdapters, endTime)
        }
    }

    companion object {
        const val OPERATION_DOCUMENT = "mutation CreateEvent(\$name: String!, \$description: String, \$configuration: GameConfigurationInput, \$startTime: Instant, \$endTime: Instant) { createPrivateEvent(name: \$name, description: \$description, gameConfiguration: \$configuration, startTime: \$startTime, endTime: \$endTime) { __typename ...UserEventFragment } }  fragment UserEventFragment on UserEvent { id userParticipation { joined lastResult includedInLeaderboardKeys } eventDetails { name host { __typename ... on UserEventHost { userId name } ... on RangeEventHost { rangeId name } } status start end gameMode courseId courseName configurationId holeSet termsAndConditions rules numberOfPlayers maxNumberOfPlayers coHost link description prizes sponsors { name imageUrl } lastUpdate leaderboardCategories { keyId name gender ageGroup skillGroup teeId } imageUrl } }"
    }
}
