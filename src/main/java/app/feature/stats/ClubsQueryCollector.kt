/*
 * A liveData block that runs a raw Room query against the clubs DAO's database and emits the
 * resulting club list once.
 */
package app.feature.stats

import android.os.CancellationSignal
import androidx.lifecycle.LiveDataScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import location.dao.ClubQueryTask
import com.dralatia.library.view.model.Club

class ClubsQueryCollector(private val viewModel: ClubsViewModel) : suspend (LiveDataScope<List<Club>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<List<Club>>) {
        val clubDao = viewModel.repository.statsCache.clubsDao
        // Loads every stored club directly from the local database
        val query = RoomSQLiteQuery.acquire("SELECT * FROM clubs", 0)
        val signal = CancellationSignal()
        val task = ClubQueryTask(clubDao, query, 1)
        // Room's coroutine executor runs the task with inTransaction false, so no transaction
        // wraps the read, and it cancels the query through the signal if the coroutine is
        // cancelled.
        scope.emit(CoroutinesRoom.execute(clubDao.database, false, signal, task) as List<Club>)
    }
}
