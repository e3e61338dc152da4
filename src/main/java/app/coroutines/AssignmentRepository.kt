package app.coroutines

import androidx.lifecycle.d0_2
import app.activity.ActivityDatabase
import app.activity.ActivityQueryCallable
import app.assignment.SuspendCallWrapper
import app.ui7.DispatchHelper
import app.db.access.DatabaseWriteCallable
import app.messaging.ViewHolderTask
import app.query.QueryStatement
import app.source.DataSource
import app.state.SwitchFlow
import app.time.CourseSource
import app.time.PageLoader
import app.time.TimeZones
import app.time.ZoneHolder
import kotlinx.coroutines.flow.collect

/**
 * Repository for assignments, backed by a remote data source and the local database.
 */
class AssignmentRepository(
    private val database: ViewHolderTask,
    private val dataHolder: d0_2,
) {
    /**
     * Flow of assignments from the local database; emits on every change of the assignments table.
     */
    val assignments: SwitchFlow

    init {
        val dao = dataHolder.b as ActivityDatabase
        val query = QueryStatement.create(0, "SELECT * FROM assignments")
        val tables = arrayOf("assignments")
        val callable = ActivityQueryCallable(dao, query, 1)
        // Passing the table name makes the query run again whenever the assignments table changes.
        val flow = DispatchHelper.createFlow(dao.database, false, tables, callable)
        assignments = SwitchFlow(flow, 2)
    }

    /**
     * Pulls the latest assignments from the data source and collects the resulting flow to completion.
     */
    suspend fun refresh() {
        val source = (database.delegate as DataSource).flow
        val job = SuspendCallWrapper(source, 25, database)
        val awaitText = SuspendCallWrapper(job, 28, this)
        // Suspends until the wrapped source flow completes, so refresh returns only after every
        // item has been handled.
        awaitText.collect()
    }

    /**
     * Stores the given access keys locally with the current timestamp, then hands them to the data source.
     */
    suspend fun updateAssignments(accessKeys: Array<String>) {
        val keyList = listOf(*accessKeys)
        val zone = ZoneHolder(TimeZones.systemDefault())
        val localDate = PageLoader.fromMillis(System.currentTimeMillis())
        // The offset is taken at the same moment as the local date, so a daylight-saving change
        // still yields the right timestamp.
        val timestamp = CourseSource.create(localDate, zone.timeZone.rules().offsetAt(localDate))
        val dao = dataHolder.b as ActivityDatabase
        // The keys are written locally before they are passed to the data source.
        DispatchHelper.execute(dao.database, DatabaseWriteCallable(dao, keyList, timestamp, 3))
        (database.delegate as DataSource).store(*accessKeys)
    }
}
