/*
 * Reads every row of the clubs table through Room's coroutine runner, outside a transaction, and
 * emits the list to the LiveData scope; the DAO comes from the holder's stats repository.
 */
package app.feature.stats

import android.os.CancellationSignal
import androidx.lifecycle.LiveDataScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dralatia.library.view.model.Club
import location.dao.ClubQueryTask

internal class ClubsLoadJob(private val holder: PracticeStatsHolder) : suspend (LiveDataScope<List<Club>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<List<Club>>) {
        val clubDao = holder.statsRepository.localDataSource.clubDao
        // The query binds no arguments, so the count is 0.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM clubs", 0)
        val clubs = CoroutinesRoom.execute(
            clubDao.roomDatabase,
            false,
            CancellationSignal(),
            ClubQueryTask(clubDao, statement, 1)
        )
        collector.emit(clubs)
    }
}
