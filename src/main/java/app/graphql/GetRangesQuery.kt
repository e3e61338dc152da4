/*
 * Describes the GetRanges query for Apollo. It takes no variables and selects every range through
 * the RangeFragment fragment. RangesAdapter, wrapped as an object adapter, reads the answer into
 * Ranges.
 */
package app.graphql

import app.graphql.adapters.RangesAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import graphql.Ranges

/**
 * Every range, with the RangeFragment fields that GetRangeQuery asks for: the list that
 * RangesAdapter reads and UserClubRepository syncs.
 */
class GetRangesQuery : Query<Ranges> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "GetRanges"

    override fun id(): String = "1201c3a52ce7104acd4e03cbd4117363367b2ba54ac5cf0e7ef1706327dc0333"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): ObjectAdapter<Ranges> = RangesAdapter.obj()

    /**
     * No variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    companion object {
        /**
         * The fragment is defined in the same document after the query because the query spreads
         * it by name, and GraphQL needs every spread fragment sent along with the operation.
         * __typename is requested beside the spread.
         */
        const val OPERATION_DOCUMENT = "query GetRanges { ranges { __typename ...RangeFragment } }  fragment RangeFragment on Range { id externalId name addressLine1 addressLine2 addressLine3 addressLine4 city latitude longitude timezone rangeType isLive countryCode isPrivate doesRangeCharge rangeEvents { upcoming { id } ongoing { id } } longDriveLeaderboardEnabled }"
    }
}
