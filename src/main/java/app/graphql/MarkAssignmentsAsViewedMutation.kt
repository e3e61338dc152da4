package app.graphql

import app.graphql.adapters.MarkViewedAdapter
import m4.c_2
import m4.i
import m4.p_2
import q4.e_2

data class MarkAssignmentsAsViewedMutation(
    val assignmentIds: List<String>
) : p_2<MarkViewedData> {

    override fun a(): B7.c_2<MarkViewedData> = c_2.b(MarkViewedAdapter, false)

    override fun b(writer: e_2, customScalarAdapters: i) {
        writer.f0("assignmentIds")
        // One adapter is reused for every element.
        val adapter = c_2.a
        // Written as a JSON array of ids
        writer.i()
        // Ids keep their list order. An empty list yields an empty array, which the non-null
        // [ID!]! type still accepts.
        for (assignmentId in assignmentIds) {
            adapter.n(writer, customScalarAdapters, assignmentId)
        }
        writer.h()
    }

    override fun c(): String = OPERATION_DOCUMENT

    override fun d(): String = OPERATION_DEFINITION

    override fun name(): String = OPERATION_NAME

    companion object {
        const val OPERATION_DEFINITION: String = "mutation MarkAssignmentsAsViewed(\$assignmentIds: [ID!]!) { markViewed(assignmentIds: \$assignmentIds) { id } }"

        val OPERATION_DOCUMENT: String
            get() = "898797affcdfec3807494ac4cb83db9db5de3ae5eba4268dc7e6d277b3ec679c"

        const val OPERATION_NAME: String = "MarkAssignmentsAsViewed"
    }
}
