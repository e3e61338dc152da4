package app.config.sync

import W2.v_2
import android.os.CancellationSignal
import app.range2.RangeEntity
import app.ui5.RangeMapper
import app.ui7.E4_2
import app.ui7.T3_2
import location.dao.LocationDaoImpl
import location.dao.RangeQueryCallable

class RangeRepository(private val rangeDao: LocationDaoImpl) {

    suspend fun getRanges() = run {
        val dao = rangeDao
        // The count passed with the SQL matches its number of ? placeholders; this query has none.
        val query = v_2.l(0, "SELECT * FROM ranges")
        val signal = CancellationSignal()
        val callable = RangeQueryCallable(dao, query, 2)
        val entities = T3_2.c(dao.database, false, signal, callable) as Iterable<RangeEntity>
        entities.map { RangeMapper.toRange(it) }
    }

    suspend fun getRangeById(id: String) = run {
        val dao = rangeDao
        val query = v_2.l(1, "SELECT * FROM ranges WHERE id = ?")
        // Bind indexes start at 1, so the single id goes to index 1.
        query.v(1, id)
        val signal = CancellationSignal()
        val callable = RangeQueryCallable(dao, query, 1)
        // This is null when no row has this id, and then the mapping is skipped.
        val entity = T3_2.c(dao.database, false, signal, callable) as RangeEntity?
        entity?.let { RangeMapper.toRange(it) }
    }

    suspend fun getRangesByIds(ids: List<String>) = run {
        val dao = rangeDao
        val builder = StringBuilder()
        builder.append("SELECT * FROM ranges WHERE id IN (")
        val size = ids.size
        E4_2.b(size, builder)
        val query = v_2.l(size, builder.append(")").toString())
        // Ids are bound in list order to indexes 1 to size; an empty list binds nothing.
        var index = 1
        for (id in ids) {
            query.v(index, id)
            index++
        }
        val signal = CancellationSignal()
        val callable = RangeQueryCallable(dao, query, 3)
        // The result is returned as the query yields it, without mapping to ranges.
        T3_2.c(dao.database, false, signal, callable)
    }

    suspend fun getRangeByInternalId(internalId: Int) = run {
        val dao = rangeDao
        val query = v_2.l(1, "SELECT * FROM ranges WHERE internalId = ?")
        query.Q(internalId, 1)
        val signal = CancellationSignal()
        val callable = RangeQueryCallable(dao, query, 0)
        val entity = T3_2.c(dao.database, false, signal, callable) as RangeEntity?
        entity?.let { RangeMapper.toRange(it) }
    }
}
