package app.source

import app.graphql.AssignmentsData
import kotlinx.coroutines.flow.Flow

/**
 * The coach back end as AssignmentRepository reads it: [flow] gives the user's assignments, and
 * [store] tells the back end that the assignments of the given ids were viewed.
 */
interface DataSource {
    val flow: Flow<AssignmentsData>

    suspend fun store(vararg keys: String)
}
