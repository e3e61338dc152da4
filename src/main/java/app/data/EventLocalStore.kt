package app.data

import android.content.SharedPreferences
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.db.access.DaoProvider
import app.db.access.DatabaseTask
import app.range.RangeEvent2
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/**
 * The event repository's local side: the app's preferences (the selected range, EVENT_RANGE_ID) and
 * the events table. It is the kind-11 piece of the R8-merged app.core3.MultiTypeHolder (built from
 * the preferences and the events DAO; insertEntry and updateEntry there), which stays out.
 */
class EventLocalStore(val preferences: SharedPreferences, val dao: DaoProvider) {

    suspend fun saveRangeEvent(event: RangeEvent2) {
        CoroutinesRoom.execute(dao.database, true, DatabaseTask(dao, 1, listOf(event)))
    }

    /**
     * Marks the event joined now (ISO-8601 instant) or, when joined is false, clears its joined
     * time.
     */
    suspend fun saveParticipantId(eventId: String, joined: Boolean) {
        val time = if (joined) DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(System.currentTimeMillis())) else null
        CoroutinesRoom.execute(dao.database, true) {
            val statement = dao.updateAdapter.acquire()
            if (time == null) statement.bindNull(1) else statement.bindString(1, time)
            statement.bindString(2, eventId)
            // In a transaction, so that Room tells the table's observers (observeUserJoined) of the change.
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
                dao.updateAdapter.release(statement)
            }
        }
    }

    /** The stored joined time of [eventId] (null when not joined or not stored), again each time the events table changes. */
    fun observeUserJoined(eventId: String): Flow<String?> {
        val query = SimpleSQLiteQuery("SELECT userJoined FROM events WHERE id = ?", arrayOf(eventId))
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("events"), Callable {
            dao.database.query(query, null).use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
        })
    }
}
