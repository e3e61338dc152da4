/*
 * Queries the ranges table through Room. Each method builds its SQL by hand, binds its arguments,
 * and runs a RangeQueryCallable through CoroutinesRoom.execute, outside a transaction and with a
 * fresh CancellationSignal. Three methods map rows to ranges with RangeMapper, while
 * getRangesByIds returns the raw RangeEntity rows.
 */
package app.config.sync

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.range2.RangeEntity
import app.ui5.RangeMapper
import androidx.room.util.appendPlaceholders
import location.dao.LocationDaoImpl
import location.dao.RangeQueryCallable

class RangeRepository(val rangeDao: LocationDaoImpl) {

    suspend fun getRanges() = run {
        val dao = rangeDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ranges", 0)
        val signal = CancellationSignal()
        val callable = RangeQueryCallable(dao, query, 2)
        val entities = CoroutinesRoom.execute(dao.database, false, signal, callable) as Iterable<RangeEntity>
        entities.map { RangeMapper.toRange(it) }
    }

    suspend fun getRangeById(id: String) = run {
        val dao = rangeDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ranges WHERE id = ?", 1)
        query.bindString(1, id)
        val signal = CancellationSignal()
        val callable = RangeQueryCallable(dao, query, 1)
        // This looks up a single row, so no match yields null, and the safe call passes that null
        // through without mapping it.
        val entity = CoroutinesRoom.execute(dao.database, false, signal, callable) as RangeEntity?
        entity?.let { RangeMapper.toRange(it) }
    }

    suspend fun getRangesByIds(ids: List<String>) = run {
        val dao = rangeDao
        val builder = StringBuilder()
        builder.append("SELECT * FROM ranges WHERE id IN (")
        val size = ids.size
        // For three ids this gives "SELECT * FROM ranges WHERE id IN (?,?,?)", and acquire is
        // given the same argument count.
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        // SQLite bind indexes start at 1, so the ids fill positions 1 through size in list order.
        for (id in ids) {
            query.bindString(index, id)
            index++
        }
        val signal = CancellationSignal()
        val callable = RangeQueryCallable(dao, query, 3)
        CoroutinesRoom.execute(dao.database, false, signal, callable) as List<RangeEntity>
    }

    suspend fun getRangeByInternalId(internalId: Int) = run {
        val dao = rangeDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ranges WHERE internalId = ?", 1)
        // The Int id is widened for bindLong, which is the only integer binder the query offers.
        query.bindLong(1, internalId.toLong())
        val signal = CancellationSignal()
        val callable = RangeQueryCallable(dao, query, 0)
        val entity = CoroutinesRoom.execute(dao.database, false, signal, callable) as RangeEntity?
        entity?.let { RangeMapper.toRange(it) }
    }
}
