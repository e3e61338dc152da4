package app.graphql

import app.graphql.adapters.FollowMutationAdapter
import m4.c_2
import m4.i
import m4.p_2
import q4.e_2

data class FollowMutation(
    val id: String
) : p_2<FollowData> {

    override fun a(): B7.c_2<FollowData> = c_2.b(FollowMutationAdapter, false)

    /**
     * The id is always written, as $id is ID!.
     */
    override fun b(writer: e_2, customScalarAdapters: i) {
        writer.f0("id")
        c_2.a.n(writer, customScalarAdapters, id)
    }

    override fun c(): String = OPERATION_DOCUMENT

    override fun d(): String = OPERATION_DEFINITION

    override fun name(): String = OPERATION_NAME

    companion object {
        /**
         * Only followed is selected from the result.
         */
        const val OPERATION_DEFINITION: String = "mutation follow(\$id: ID!) { follow(id: \$id) { followed } }"

        val OPERATION_DOCUMENT: String
            get() = "bb1cfac57871a43b80f347c1ced674b630acf95232de894a563626b550f1b741"

        /**
         * Lower case, matching the operation name in OPERATION_DEFINITION.
         */
        const val OPERATION_NAME: String = "follow"
    }
}
