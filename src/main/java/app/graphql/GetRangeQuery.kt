/*
 * Describes the GetRange query, which looks up a range by a numeric internal id and reads the
 * result into RangeData through RangeAdapter. serializeVariables writes internalId as its only
 * variable, and the response's range object carries the RangeFragment fields.
 */
package app.graphql

import app.graphql.adapters.RangeAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * internalId is a non-null Long, matching the Long! declaration in OPERATION_DOCUMENT.
 */
data class GetRangeQuery(val internalId: Long) : Query<RangeData> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "GetRange"
    }

    // Operation id
    override fun id(): String {
        return "9c5a20a61384f5302ce52ea5dab62d128577537e8d26be8b5f61f763088b4356"
    }

    // Operation document
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<RangeData> = RangeAdapter.obj()

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must match the $internalId variable in the operation text.
        writer.name("internalId")
        // Long values go through LongAdapter, not StringAdapter, which the String variables use.
        LongAdapter.toJson(writer, customScalarAdapters, internalId)
    }

    companion object {
        /**
         * The RangeFragment here must stay the same as the copy in GetRangeByExternalIdQuery,
         * because both results are read into the same RangeFragment type.
         */
        const val OPERATION_DOCUMENT = "query GetRange(\$internalId: Long!) { range(internalId: \$internalId) { __typename ...RangeFragment } }  fragment RangeFragment on Range { id externalId name addressLine1 addressLine2 addressLine3 addressLine4 city latitude longitude timezone rangeType isLive countryCode isPrivate doesRangeCharge rangeEvents { upcoming { id } ongoing { id } } longDriveLeaderboardEnabled }"
    }
}
