package app.graphql

import app.graphql.adapters.UserProfileAdapter

data class UserProfileQuery(
    val id: String,
) : m4.v_2 {
    override fun a(): B7.c_2 = m4.c_2.b(UserProfileAdapter, false)

    override fun b(writer: q4.e_2, customScalarAdapters: m4.i) {
        // Key must match the \$id variable declared in d().
        writer.f0("id")
        m4.c_2.a.n(writer, customScalarAdapters, id)
    }

    /**
     * Fixed identifier for this operation; keep it in step with d().
     */
    override fun c(): String = "44b58c2ca777e8b8ebeafd808f309f8e01ce988906f2e53422e12c3d797cab08"

    /**
     * SkillFragment is spread inside skill, so its definition must follow the operation.
     */
    override fun d(): String =
        "query UserProfile(\$id: ID!) { userProfile(id: \$id) { profile { id profileName skill { __typename ...SkillFragment } } followers { id profileName } following { id profileName } } }  fragment SkillFragment on SkillDto { skillLevel handicap lastUpdated }"

    override fun name(): String = "UserProfile"
}
