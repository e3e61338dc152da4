package app.graphql.operations

import app.adapter3.ProgressionAdapter
import m4.i
import m4.v_2
import q4.e_2

class GetProgressionQuery : v_2<GetProgressionData> {

    override fun a(): B7.c_2<GetProgressionData>
        = m4.c_2.b(ProgressionAdapter.instance, false)

    /**
     * Writes nothing, as the query document declares no variables.
     */
    override fun b(writer: e_2, customScalarAdapters: i, ) {}

    override fun c(): String
        = "c6dc618e9c4663463995d16805dd9df529a51d327890547568a9e10d1c719543"

    override fun d(): String
        = "query GetProgression { progression(id: \"<PROGRESSION_ID>\") { id title userState { step stepSize stepProgress } } }"

    /**
     * All instances compare equal with a class-based hash because the query carries no fields or
     * arguments.
     */
    override fun equals(other: Any?): Boolean
        = other is GetProgressionQuery
        
    override fun hashCode(): Int
        = GetProgressionQuery::class.hashCode()

    override fun name(): String
        = "GetProgression"
}
