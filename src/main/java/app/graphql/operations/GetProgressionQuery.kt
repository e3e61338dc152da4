/*
 * Describes the GetProgression GraphQL query for Apollo: a fixed document with its id argument
 * written inline and no variables, whose response ProgressionAdapter parses into
 * GetProgressionData. Instances hold no state, so any two compare equal.
 */
package app.graphql.operations

import app.adapter3.ProgressionAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetProgressionQuery : Query<GetProgressionData> {

    override fun adapter(): ObjectAdapter<GetProgressionData>
        = ProgressionAdapter.obj()

    /**
     * Writes nothing, because the document inlines its argument and declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {}

    override fun id(): String
        = "c6dc618e9c4663463995d16805dd9df529a51d327890547568a9e10d1c719543"

    override fun document(): String
        = "query GetProgression { progression(id: \"<PROGRESSION_ID>\") { id title userState { step stepSize stepProgress } } }"

    /**
     * Stateless, so every instance is equal; hashCode uses the class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean
        = other is GetProgressionQuery
        
    override fun hashCode(): Int
        = GetProgressionQuery::class.hashCode()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String
        = "GetProgression"
}
