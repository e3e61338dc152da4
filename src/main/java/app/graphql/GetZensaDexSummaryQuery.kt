package app.graphql

import app.graphql.adapters.ZensaDexAdapter
import m4.v_2
import q4.e_2
import m4.i

/**
 * Has no variables, and the document selects only id and the details status for each event.
 */
class GetZensaDexSummaryQuery() : v_2<ZensaDexData> {

    override fun name(): String {
        return "GetZensaDexSummary"
    }

    // Operation id
    override fun c(): String {
        return "3e792b85955b099afcf106bebff4e506bc93ffe09269f7450877c49e33056e7e"
    }

    // Operation document
    override fun d(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun a(): B7.c_2<ZensaDexData> = m4.c_2.b(ZensaDexAdapter, false)

    // No variables to write
    override fun b(writer: e_2, customScalarAdapters: i) {
    }

    override fun equals(other: Any?): Boolean {
        // All instances compare equal because there is no state to distinguish them.
        return other != null && other.javaClass == GetZensaDexSummaryQuery::class.java
    }

    override fun hashCode(): Int {
        // A constant hash keeps hashCode consistent with equals.
        return GetZensaDexSummaryQuery::class.hashCode()
    }

    companion object {
        const val OPERATION_DOCUMENT = "query GetZensaDexSummary { zensaDex { id eventDetails { status } } }"
    }
}
