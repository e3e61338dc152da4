/*
 * Runs one Room step where it is called: call() switches on kind, casts dao to the type that kind
 * needs, and either writes value through an insert adapter or statement inside write, or reads one
 * PGA Show details row. Writes give Unit and the read gives the entity or null. A dao of the wrong
 * type or a value of the wrong shape fails with ClassCastException.
 */
package app.db.access

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.persistence.DaoHolder
import app.persistence.PGAShowGameDetailsEntity
import java.util.concurrent.Callable
import location.dao.CourseDao
import location.dao.LazyDaoHolder
import location.dao.LocationDaoImpl
import location.dao.SessionQueries
import location.dao.ShotDaoImpl

/**
 * One database step that a repository hands to Room's coroutine runner, chosen by [kind]; [dao]
 * and [value] are what that step reads or writes:
 * 1 writes events (DaoProvider), 5 PGA Show details rows, 6 one PGA Show details row by query, 16 a club-game bridge row,
 * 17 the bridge rows of a club, 18 a driving-challenge course (CourseDao), 19 games, 20 one range, 21 ranges (LocationDaoImpl), 22 shots. Each write runs in a transaction.
 */
class DatabaseTask(val dao: Any, val kind: Int, val value: Any?) : Callable<Any?> {

    /**
     * Any kind outside 1, 5, 6 and 16 to 22, for example 2, reaches else and throws.
     */
    override fun call(): Any? = when (kind) {
        // Kinds 1, 5, 19, 21 and 22 pass value as a collection, so every element is inserted in
        // one transaction; kinds 16, 18 and 20 pass a single entity.
        1 -> (dao as DaoProvider).let { write(it.database) { it.insertionAdapter.insert(value as Iterable<*>) } }
        5 -> (dao as DaoHolder).let { write(it.database) { it.dao.insert(value as Iterable<*>) } }
        6 -> readPgaShowGameDetails(dao as DaoHolder, value as RoomSQLiteQuery)
        16 -> (dao as SessionQueries).let { write(it.database) { it.deleteAllAdapter.insert(value) } }
        17 -> (dao as SessionQueries).let { queries ->
            val statement = queries.clearNeedSyncPreSessionsQuery.acquire()
            val clubGuid = value as String?
            if (clubGuid == null) statement.bindNull(1) else statement.bindString(1, clubGuid)
            try {
                write(queries.database) { statement.executeUpdateDelete() }
            } finally {
                queries.clearNeedSyncPreSessionsQuery.release(statement)
            }
        }
        18 -> (dao as CourseDao).let { write(it.database) { it.drivingChallengeCourseAdapter.insert(value) } }
        19 -> (dao as LazyDaoHolder).let { write(it.database) { it.daoProvider.insert(value as Iterable<*>) } }
        20 -> (dao as LocationDaoImpl).let { write(it.database) { it.__insertionAdapterOfRangeEntity.insert(value) } }
        21 -> (dao as LocationDaoImpl).let { write(it.database) { it.__insertionAdapterOfRangeEntity.insert(value as Iterable<*>) } }
        22 -> (dao as ShotDaoImpl).let { write(it.database) { it.insertionAdapter.insert(value as Iterable<*>) } }
        else -> throw IllegalArgumentException("Unknown database task $kind")
    }

    /**
     * If block throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * transaction back before the exception leaves call().
     */
    private inline fun write(database: androidx.room.RoomDatabase, block: () -> Unit) {
        database.beginTransaction()
        try {
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** The row of the query, or null when there is none; the query is released afterwards. */
    private fun readPgaShowGameDetails(holder: DaoHolder, statement: RoomSQLiteQuery): PGAShowGameDetailsEntity? {
        // Only the first row is read; moveToFirst returning false means an empty result and gives
        // null, with finally still closing the cursor and releasing the statement.
        val cursor = query(holder.database, statement, false, null)
        try {
            if (!cursor.moveToFirst()) return null
            // Columns are found by name, so their order in the query doesn't matter, but a missing
            // column throws IllegalArgumentException.
            fun int(name: String) = cursor.getInt(getColumnIndexOrThrow(cursor, name))
            fun double(name: String) = cursor.getDouble(getColumnIndexOrThrow(cursor, name))
            return PGAShowGameDetailsEntity(
                cursor.getString(getColumnIndexOrThrow(cursor, "gameSessionId")),
                cursor.getString(getColumnIndexOrThrow(cursor, "date")),
                double("summaryPerformanceHcp"), int("summaryTargetsHit"),
                int("approachNumberOfShots"), double("approachPerformanceHcp"), double("approachAvgFromPin"),
                int("approachHitsWithin15Feet"), double("approachTargetSize"),
                int("approachTargetsHitMiddle"), int("approachTargetsHitTop"), int("approachTargetsHitBottom"),
                int("approachTargetsHitStart"), int("approachTargetsHitEnd"),
                int("approachPercentageHitMiddle"), int("approachPercentageHitTop"), int("approachPercentageHitBottom"),
                int("approachPercentageHitStart"), int("approachPercentageHitEnd"),
                int("teeShotsNumberOfShots"), double("teeShotsPerformanceHcp"), double("teeShotsAvgDistance"),
                double("teeShotsLongestShot"), double("teeShotsTargetSize"),
                int("teeShotsTargetsHitMiddle"), int("teeShotsTargetsHitStart"), int("teeShotsTargetsHitEnd"),
                int("teeShotsPercentageHitMiddle"), int("teeShotsPercentageHitStart"), int("teeShotsPercentageHitEnd")
            )
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
