/*
 * Describes the isProfane query for the Apollo client. The text to check is sent as the one
 * required variable. IsProfaneAdapter builds IsProfaneData from the response, which selects only
 * the isProfane field.
 */
package app.graphql

import app.graphql.adapters.IsProfaneAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class IsProfaneQuery(
    val text: String
) : Query<IsProfaneData> {

    override fun adapter(): ObjectAdapter<IsProfaneData> = IsProfaneAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("text")
        // text is non-null, matching String!, so it is always written; "hello" gives {"text":
        // "hello"}.
        StringAdapter.toJson(writer, customScalarAdapters, text)
    }

    override fun id(): String = OPERATION_DOCUMENT

    override fun document(): String = OPERATION_DEFINITION

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * Takes one non-null String and asks only for the isProfane field of the result.
         */
        const val OPERATION_DEFINITION: String = "query isProfane(\$text: String!) { isProfane(text: \$text) { isProfane } }"

        val OPERATION_DOCUMENT: String
            get() = "a580397e2b1b9a139243232fcfbb711b9d1484aa71909e2ae1341be8bcbbabcf"

        const val OPERATION_NAME: String = "isProfane"
    }
}
