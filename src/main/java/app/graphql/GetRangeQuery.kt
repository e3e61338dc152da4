package app.graphql

import app.graphql.adapters.RangeAdapter
import m4.v_2
import q4.e_2
import m4.i

/**
 * internalId is a Long, matching the Long! variable in the document.
 */
data class GetRangeQuery(val internalId: Long) : v_2<RangeData> {

    override fun name(): String {
        return "GetRange"
    }

    // Operation id
    override fun c(): String {
        return "9c5a20a61384f5302ce52ea5dab62d128577537e8d26be8b5f61f763088b4356"
    }

    // Operation document
    override fun d(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun a(): B7.c_2<RangeData> = m4.c_2.b(RangeAdapter, false)

    // Writes the operation variables
    override fun b(writer: e_2, customScalarAdapters: i) {
        writer.f0("internalId")
        // Long values go through m4.c_2.d, not m4.c_2.a, which the String variables use.
        m4.c_2.d.n(writer, customScalarAdapters, internalId)
    }

    companion object {
        /**
         * Shares its RangeFragment text with GetRangeByExternalIdQuery, so keep the two in step.
         */
        const val OPERATION_DOCUMENT = "query GetRange(\$internalId: Long!) { range(internalId: \$internalId) { __typename ...RangeFragment } }  fragment RangeFragment on Range { id externalId name addressLine1 addressLine2 addressLine3 addressLine4 city latitude longitude timezone rangeType isLive countryCode isPrivate doesRangeCharge rangeEvents { upcoming { id } ongoing { id } } longDriveLeaderboardEnabled }"
    }
}
