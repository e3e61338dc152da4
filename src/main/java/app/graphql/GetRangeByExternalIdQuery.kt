package app.graphql

import app.graphql.adapters.RangeByExternalIdAdapter
import m4.v_2
import q4.e_2
import m4.i

/**
 * Data class, so two queries with the same externalId are equal and hash alike.
 */
data class GetRangeByExternalIdQuery(val externalId: String) : v_2<RangeByExternalIdData> {

    override fun name(): String {
        return "GetRangeByExternalId"
    }

    // Operation id
    override fun c(): String {
        return "6939db5a8a474187c03af0ea4cfc117e2e7be4f82cb733b19deb53a570b60f78"
    }

    // Operation document
    override fun d(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun a(): B7.c_2<RangeByExternalIdData> = m4.c_2.b(RangeByExternalIdAdapter, false)

    // Writes the operation variables
    override fun b(writer: e_2, customScalarAdapters: i) {
        // The key must match the $externalId variable declared as String! in the document.
        writer.f0("externalId")
        m4.c_2.a.n(writer, customScalarAdapters, externalId)
    }

    companion object {
        /**
         * Same RangeFragment selection as GetRangeQuery, and both results are read into
         * RangeFragment, so edit the two together.
         */
        const val OPERATION_DOCUMENT = "query GetRangeByExternalId(\$externalId: String!) { rangeByExternalId(externalId: \$externalId) { __typename ...RangeFragment } }  fragment RangeFragment on Range { id externalId name addressLine1 addressLine2 addressLine3 addressLine4 city latitude longitude timezone rangeType isLive countryCode isPrivate doesRangeCharge rangeEvents { upcoming { id } ongoing { id } } longDriveLeaderboardEnabled }"
    }
}
