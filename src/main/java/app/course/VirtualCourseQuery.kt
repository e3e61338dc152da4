/*
 * Builds a flow of the virtual course with the given id. Room re-runs the query whenever the
 * virtual_courses table changes, and each result is converted through the settings object.
 */
package app.course

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import location.dao.QueryCallable

class VirtualCourseQuery(private val database: ServiceRepository, private val id: String) {

    suspend fun load() = database.settings.let { settings ->
        val dao = settings.dataSource.courseDao
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM virtual_courses WHERE id = ?", 1)
        statement.bindString(1, id)
        // flowOn moves both the query and the conversion onto the IO dispatcher, without changing
        // the collector's context.
        CoroutinesRoom.createFlow(dao.db, false, arrayOf("virtual_courses"), QueryCallable(dao, statement, 0))
            .map { settings.toVirtualCourse(it) }
            .flowOn(Dispatchers.IO)
    }

}
