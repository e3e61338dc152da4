package app.graphql

import app.graphql.adapters.CompleteUserFieldAdapter
import m4.p_2
import q4.e_2
import m4.i

/**
 * Equal profileName values give equal mutations, and profileName is required, so it is never null.
 */
data class CompleteUserMutation(val profileName: String) : p_2<CompleteUserData> {

    override fun name(): String {
        return "CompleteUser"
    }

    // Operation id
    override fun c(): String {
        return "d10b13a8bdf975da63c7eacc0241d095569d7ea4a246d38a5355c567ffe6127f"
    }

    // Operation document
    override fun d(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun a(): B7.c_2<CompleteUserData> = m4.c_2.b(CompleteUserFieldAdapter, false)

    // Writes the operation variables
    override fun b(writer: e_2, customScalarAdapters: i) {
        // The key must match the $profileName variable declared as String! in the document.
        writer.f0("profileName")
        m4.c_2.a.n(writer, customScalarAdapters, profileName)
    }

    companion object {
        /**
         * SkillFragment is used inside UserFragment, so both definitions must travel in this one
         * document.
         */
        const val OPERATION_DOCUMENT = "mutation CompleteUser(\$profileName: String!) { completeUser(profileName: \$profileName) { __typename ...UserFragment } }  fragment SkillFragment on SkillDto { skillLevel handicap lastUpdated }  fragment UserFragment on User { id email profileName birthdate gender stance acceptsEmailMarketing memberSince favoriteRangeId distanceType speedUnitType language profileNameChangeCounter ssoProviderType userInitiatedInfoChangeCounter latestPrivacyPolicyAccepted loginTypes emailStatus skill { __typename ...SkillFragment } anovaId extendedReports ssoGdo legacyAuthToken }"
    }
}
