/*
 * Describes the UserProfile GraphQL query for a single id. It supplies the query text and writes
 * the id variable to JSON. It hands parsing of the response to UserProfileAdapter, wrapped by
 * obj() as an ObjectAdapter of UserProfileData. As a data class, two queries with the same id are
 * equal.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.UserProfileAdapter2 as UserProfileAdapter

data class UserProfileQuery(
    val id: String,
) : Query<UserProfileData> {
    override fun adapter(): ObjectAdapter<UserProfileData> = UserProfileAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must match the $id variable declared in document(), or the server receives no
        // value for it.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun id(): String = "44b58c2ca777e8b8ebeafd808f309f8e01ce988906f2e53422e12c3d797cab08"

    override fun document(): String =
        "query UserProfile(\$id: ID!) { userProfile(id: \$id) { profile { id profileName skill { __typename ...SkillFragment } } followers { id profileName } following { id profileName } } }  fragment SkillFragment on SkillDto { skillLevel handicap lastUpdated }"

    override fun rootField(): CompiledField =

        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun name(): String = "UserProfile"
}
