package app.graphql

import app.graphql.adapters.UserAdapter
import m4.c_2
import m4.i
import m4.v_2
import q4.e_2

class GetUserQuery : v_2<GetUserData> {

    override fun a(): B7.c_2<GetUserData> = c_2.b(UserAdapter, false)

    /**
     * Left empty because OPERATION_DEFINITION declares no variables.
     */
    override fun b(writer: e_2, customScalarAdapters: i) {
    }

    override fun c(): String = OPERATION_DOCUMENT

    override fun d(): String = OPERATION_DEFINITION

    /**
     * The query holds no state, so any two instances are equal; hashCode uses the class alone to
     * match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetUserQuery::class

    override fun hashCode(): Int = GetUserQuery::class.hashCode()

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * Both fragments are defined in this text; UserFragment spreads SkillFragment, so neither
         * can be dropped alone.
         */
        const val OPERATION_DEFINITION: String = "query GetUser { user { __typename ...UserFragment } }  fragment SkillFragment on SkillDto { skillLevel handicap lastUpdated }  fragment UserFragment on User { id email profileName birthdate gender stance acceptsEmailMarketing memberSince favoriteRangeId distanceType speedUnitType language profileNameChangeCounter ssoProviderType userInitiatedInfoChangeCounter latestPrivacyPolicyAccepted loginTypes emailStatus skill { __typename ...SkillFragment } anovaId extendedReports ssoGdo legacyAuthToken }"

        val OPERATION_DOCUMENT: String
            get() = "bf6fbfaa3d8645d9d91817708294c2aafcefe6b9c8a444be166da60991c10bde"

        const val OPERATION_NAME: String = "GetUser"
    }
}
