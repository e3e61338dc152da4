/*
 * Reads the closest-to-pin configuration row with the given id through Room's coroutine executor,
 * using the course DAO that the repository's settings expose.
 */
package app.course

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import location.dao.QueryCallable

class ClosestToPinQuery(private val database: ServiceRepository, private val id: String) {

    suspend fun load() = database.settings.dataSource.courseDao.let { dao ->
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM closest_to_pin_configuration WHERE id = ?", 1)
        // The one placeholder is bound at index 1, which matches the argument count of 1 passed to
        // acquire.
        statement.bindString(1, id)
        val signal = CancellationSignal()
        CoroutinesRoom.execute(dao.db, false, signal, QueryCallable(dao, statement, 3))
    }

}
