package coach

import app.assignment3.Assignment
import kotlinx.coroutines.flow.Flow

/**
 * The coach data that the main navigation reads: the user's assignments, kept in the database,
 * and their refresh from the back end. app.coroutines.AssignmentRepository holds both under these
 * names (assignments, refresh); it is the class that implements this type once it comes into the
 * build (it waits for its remote source, which no file declares).
 */
interface CoachRepository {
    val assignments: Flow<List<Assignment>>

    suspend fun refresh()
}
