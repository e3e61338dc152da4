package app.graphql

import app.graphql.adapters.VerifyEmailMutationAdapter

class VerifyEmailMutation : m4.p_2 {
    override fun a(): B7.c_2 = m4.c_2.b(VerifyEmailMutationAdapter, false)

    /**
     * Writes nothing, because the mutation text declares no variables.
     */
    override fun b(writer: q4.e_2, customScalarAdapters: m4.i) {
    }

    override fun c(): String = "7e37f6b0bae48b2602e58cca59b6517cf09f5b9b28b9bc4263ec0ac054122f99"

    /**
     * UserFragment spreads SkillFragment, so both fragment definitions must be in the text.
     */
    override fun d(): String =
        "mutation verifyEmail { verifyEmail(value: Unit) { user { __typename ...UserFragment } } }  fragment SkillFragment on SkillDto { skillLevel handicap lastUpdated }  fragment UserFragment on User { id email profileName birthdate gender stance acceptsEmailMarketing memberSince favoriteRangeId distanceType speedUnitType language profileNameChangeCounter ssoProviderType userInitiatedInfoChangeCounter latestPrivacyPolicyAccepted loginTypes emailStatus skill { __typename ...SkillFragment } anovaId extendedReports ssoGdo legacyAuthToken }"

    // All instances are equal: the mutation has no variables.
    override fun equals(other: Any?): Boolean = other != null && other::class == VerifyEmailMutation::class

    /**
     * A class-based hash keeps hashCode consistent with equals for every instance.
     */
    override fun hashCode(): Int = VerifyEmailMutation::class.hashCode()

    /**
     * Matches the lowercase operation name in d().
     */
    override fun name(): String = "verifyEmail"
}
