package app.coroutines

import androidx.room.CoroutinesRoom
import app.activity.ActivityDatabase
import app.activity.ActivityQueryCallable
import app.assignment3.Assignment
import coach.CoachRepository
import app.db.access.DatabaseWriteCallable
import app.data.DataFeed
import androidx.room.RoomSQLiteQuery
import app.source.DataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.collect

/**
 * Repository for assignments, backed by a remote data source and the local database.
 */
class AssignmentRepository(
    private val database: DataFeed,
    val dataHolder: ActivityDatabase,
) : CoachRepository {
    /**
     * Flow of assignments from the local database; emits on every change of the assignments table.
     */
    override val assignments: Flow<List<Assignment>>

    init {
        val dao = dataHolder
        val query = RoomSQLiteQuery.acquire("SELECT * FROM assignments", 0)
        val tables = arrayOf("assignments")
        val callable = ActivityQueryCallable(dao, query, 1)
        // Passing the table name makes the query run again whenever the assignments table changes.
        val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
        assignments = flow as Flow<List<Assignment>>
    }

    /**
     * Pulls the latest assignments from the data source and collects the resulting flow to completion.
     */
    override suspend fun refresh() {
        val source = (database.delegate as DataSource).flow
        val job = source.map { database.toAssignments(it) }
        val awaitText = job.onEach { save(it) }
        // Suspends until the wrapped source flow completes, so refresh returns only after every
        // item has been handled.
        awaitText.collect()
    }

    /**
     * Stores the given access keys locally with the current timestamp, then hands them to the data source.
     */
    suspend fun updateAssignments(vararg accessKeys: String) {
        val keyList = listOf(*accessKeys)
        val zone = ZoneId.systemDefault()
        val localDate = LocalDateTime.now(zone)
        // The offset is taken at the same moment as the local date, so a daylight-saving change
        // still yields the right timestamp.
        val timestamp = OffsetDateTime.of(localDate, zone.rules.getOffset(localDate))
        val dao = dataHolder
        // The keys are written locally before they are passed to the data source.
        CoroutinesRoom.execute(dao.database, true, DatabaseWriteCallable(dao, keyList, timestamp, 3))
        (database.delegate as DataSource).store(*accessKeys)
    }

    /** Keeps the assignments that the back end sent in the assignments table, replacing the rows of their ids. */
    private suspend fun save(assignments: List<Assignment>) {
        CoroutinesRoom.execute(dataHolder.database, true, Callable {
            // In a transaction, as the DAO's inserts run, so the table's observers hear of the change when it ends.
            dataHolder.database.runInTransaction { dataHolder.insertionAdapter.insert(assignments) }
        })
    }
}
