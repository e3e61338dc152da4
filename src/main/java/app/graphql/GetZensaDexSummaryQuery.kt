/*
 * Describes the GetZensaDexSummary query, which takes no variables and reads the zensaDex list
 * into ZensaDexData through ZensaDexAdapter. Having no state, every instance is treated as equal.
 */
package app.graphql

import app.graphql.adapters.ZensaDexAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * A plain class, because a data class needs at least one property.
 */
class GetZensaDexSummaryQuery() : Query<ZensaDexData> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "GetZensaDexSummary"
    }

    // Operation id
    override fun id(): String {
        return "3e792b85955b099afcf106bebff4e506bc93ffe09269f7450877c49e33056e7e"
    }

    // Operation document
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<ZensaDexData> = ZensaDexAdapter.obj()

    // No variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean {
        // Compares runtime classes, so any two instances of exactly this class are equal.
        return other != null && other.javaClass == GetZensaDexSummaryQuery::class.java
    }

    override fun hashCode(): Int {
        // Hashes the KClass, so all instances share one hash, consistent with equals.
        return GetZensaDexSummaryQuery::class.hashCode()
    }

    companion object {
        /**
         * Each entry selects only id and eventDetails.status, the fields PrivateEvent holds.
         */
        const val OPERATION_DOCUMENT = "query GetZensaDexSummary { zensaDex { id eventDetails { status } } }"
    }
}
