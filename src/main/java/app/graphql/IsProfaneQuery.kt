package app.graphql

import app.graphql.adapters.IsProfaneAdapter
import m4.c_2
import m4.i
import m4.v_2
import q4.e_2

/**
 * The text is always sent, since $text is String! and must be present.
 */
data class IsProfaneQuery(
    val text: String
) : v_2<IsProfaneData> {

    override fun a(): B7.c_2<IsProfaneData> = c_2.b(IsProfaneAdapter, false)

    override fun b(writer: e_2, customScalarAdapters: i) {
        writer.f0("text")
        c_2.a.n(writer, customScalarAdapters, text)
    }

    override fun c(): String = OPERATION_DOCUMENT

    override fun d(): String = OPERATION_DEFINITION

    override fun name(): String = OPERATION_NAME

    companion object {
        const val OPERATION_DEFINITION: String = "query isProfane(\$text: String!) { isProfane(text: \$text) { isProfane } }"

        val OPERATION_DOCUMENT: String
            get() = "a580397e2b1b9a139243232fcfbb711b9d1484aa71909e2ae1341be8bcbbabcf"

        /**
         * Lower case, matching the operation name in OPERATION_DEFINITION.
         */
        const val OPERATION_NAME: String = "isProfane"
    }
}
