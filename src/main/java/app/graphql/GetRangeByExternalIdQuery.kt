/*
 * Describes the GetRangeByExternalId query, which looks up a range by its external string id and
 * reads the result into RangeByExternalIdData through RangeByExternalIdAdapter. serializeVariables
 * writes externalId as the single variable, and the response's rangeByExternalId object carries
 * the RangeFragment fields.
 */
package app.graphql

import app.graphql.adapters.RangeByExternalIdAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * externalId is non-null, matching the String! declaration in OPERATION_DOCUMENT.
 */
data class GetRangeByExternalIdQuery(val externalId: String) : Query<RangeByExternalIdData> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "GetRangeByExternalId"
    }

    // Operation id
    override fun id(): String {
        return "6939db5a8a474187c03af0ea4cfc117e2e7be4f82cb733b19deb53a570b60f78"
    }

    // Operation document
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<RangeByExternalIdData> = RangeByExternalIdAdapter.obj()

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must match $externalId in the operation text.
        writer.name("externalId")
        StringAdapter.toJson(writer, customScalarAdapters, externalId)
    }

    companion object {
        /**
         * The RangeFragment text is identical to the one in GetRangeQuery. Both results hold a
         * RangeFragment, so editing only one copy would make the two queries fill that type with
         * different fields.
         */
        const val OPERATION_DOCUMENT = "query GetRangeByExternalId(\$externalId: String!) { rangeByExternalId(externalId: \$externalId) { __typename ...RangeFragment } }  fragment RangeFragment on Range { id externalId name addressLine1 addressLine2 addressLine3 addressLine4 city latitude longitude timezone rangeType isLive countryCode isPrivate doesRangeCharge rangeEvents { upcoming { id } ongoing { id } } longDriveLeaderboardEnabled }"
    }
}
