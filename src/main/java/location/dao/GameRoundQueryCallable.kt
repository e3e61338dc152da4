/*
 * Runs one prepared Room query on demand as a Callable and turns its result into game-round data,
 * using kind to choose the mapping. Kind 0 returns the first row as a Game or null, and kind 1
 * returns every row as a list of Game. Any other kind returns a DistanceAverages built from the
 * first two columns of the first row, or null. Each Game's insights column holds JSON text, which
 * is decoded through a type adapter from the registry of the DAO that LazyDaoHolder.getDao
 * returns. Kinds 0 and the default release the query when call ends, but kind 1 leaves it acquired
 * until finalize.
 */
package location.dao

import androidx.room.RoomSQLiteQuery
import app.insight.InsightTypeHolder
import app.model.Game
import com.dralatia.library.persistence.model.InsightEntity
import java.util.concurrent.Callable

/**
 * The caller supplies statement already acquired and bound; this class only runs it, maps it and
 * releases it.
 */
class GameRoundQueryCallable(
    val dao: LazyDaoHolder,
    val statement: RoomSQLiteQuery,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        // kind is fixed at construction, and the when selects the row shape. Kind 0 gives a single
        // Game, kind 1 gives a List of Game, and any other value such as 2 or -1 falls to the
        // DistanceAverages branch.
        return when (kind) {
            0 -> {
                // The query runs against the LazyDaoHolder's database field, while insight
                // decoding below goes through LazyDaoHolder.getDao(dao) instead.
                val cursor = DBUtil.query(dao.database, statement, false)
                try {
                    // Column positions are looked up by name before any row is read. The index
                    // variables' names do not match the columns they hold, so the strings are what
                    // decide each value.
                    val gamePkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameId")
                    val gameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                    val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalId")
                    val roundNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameMode")
                    val modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName")
                    val subModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                    val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rangeId")
                    val courseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "performanceHandicap")
                    val handicapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referenceHandicap")
                    val teeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score")
                    val dailyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGained")
                    val weeklyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGainedDriving")
                    val monthlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGainedApproaches")
                    val targetDistanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mulligans")
                    val insightsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insights")
                    val hasDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasLaunchMonitorStats")
                    // moveToFirst reads only the first row; any further rows the query returns are
                    // ignored, and an empty result falls to null.
                    if (cursor.moveToFirst()) {
                        // Game takes, in order: two Strings, two Ints, a nullable String, a
                        // String, a Long, six Doubles, an Int, the decoded insight list and a
                        // Boolean. Only displayName is allowed to be null. If the insights JSON
                        // decodes to null, an IllegalStateException is thrown instead of building
                        // a Game with no list. hasLaunchMonitorStats becomes true for any non-zero
                        // value.
                        Game(
                            cursor.getString(gamePkIndex),
                            cursor.getString(gameIdIndex),
                            cursor.getInt(userIdIndex),
                            cursor.getInt(roundNumberIndex),
                            if (cursor.isNull(modeIndex)) null else cursor.getString(modeIndex),
                            cursor.getString(subModeIndex),
                            cursor.getLong(timestampIndex),
                            cursor.getDouble(courseIdIndex),
                            cursor.getDouble(handicapIndex),
                            cursor.getDouble(teeTypeIndex),
                            cursor.getDouble(dailyIndex),
                            cursor.getDouble(weeklyIndex),
                            cursor.getDouble(monthlyIndex),
                            cursor.getInt(targetDistanceIndex),
                            LazyDaoHolder.getDao(dao).registry
                                .adapter<List<InsightEntity>>(InsightTypeHolder.insightListType)
                                .fromJson(cursor.getString(insightsIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.dralatia.library.persistence.model.InsightEntity>', but it was NULL."),
                            cursor.getInt(hasDataIndex) != 0
                        )
                    } else {
                        // A query with no rows gives null, not an exception.
                        null
                    }
                } finally {
                    // The cursor closes before the query is released, and both steps run even when
                    // JSON decoding throws.
                    cursor.close()
                    statement.release()
                }
            }
            1 -> {
                // Same column set and Game mapping as kind 0, but this branch collects every row
                // instead of just the first.
                val cursor = DBUtil.query(dao.database, statement, false)
                try {
                    val gamePkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameId")
                    val gameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                    val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalId")
                    val roundNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameMode")
                    val modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName")
                    val subModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                    val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rangeId")
                    val courseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "performanceHandicap")
                    val handicapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referenceHandicap")
                    val teeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score")
                    val dailyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGained")
                    val weeklyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGainedDriving")
                    val monthlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGainedApproaches")
                    val targetDistanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mulligans")
                    val insightsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insights")
                    val hasDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasLaunchMonitorStats")
                    // The capacity comes from the row count, and a query with no rows returns an
                    // empty list, not null.
                    val result = ArrayList<Game>(cursor.count)
                    // A JSON decoding failure on any row throws out of the loop, and the rows
                    // gathered so far are discarded.
                    while (cursor.moveToNext()) {
                        result.add(
                            Game(
                                cursor.getString(gamePkIndex),
                                cursor.getString(gameIdIndex),
                                cursor.getInt(userIdIndex),
                                cursor.getInt(roundNumberIndex),
                                if (cursor.isNull(modeIndex)) null else cursor.getString(modeIndex),
                                cursor.getString(subModeIndex),
                                cursor.getLong(timestampIndex),
                                cursor.getDouble(courseIdIndex),
                                cursor.getDouble(handicapIndex),
                                cursor.getDouble(teeTypeIndex),
                                cursor.getDouble(dailyIndex),
                                cursor.getDouble(weeklyIndex),
                                cursor.getDouble(monthlyIndex),
                                cursor.getInt(targetDistanceIndex),
                                LazyDaoHolder.getDao(dao).registry
                                    .adapter<List<InsightEntity>>(InsightTypeHolder.insightListType)
                                    .fromJson(cursor.getString(insightsIndex))
                                    ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.dralatia.library.persistence.model.InsightEntity>', but it was NULL."),
                                cursor.getInt(hasDataIndex) != 0
                            )
                        )
                    }
                    result
                } finally {
                    // Only the cursor is closed here; the query stays acquired after call returns,
                    // so the same Callable can run it again before finalize releases it.
                    cursor.close()
                }
            }
            else -> {
                val cursor = DBUtil.query(dao.database, statement, false)
                try {
                    // This branch reads columns by position instead of by name, so the SQL must
                    // put the two averages first and second in its select list.
                    if (cursor.moveToFirst()) {
                        // The values are read as Doubles from positions 0 and 1; a SQL NULL in
                        // either position is passed to the Cursor's getDouble, not mapped to
                        // Kotlin null.
                        DistanceAverages(
                            cursor.getDouble(0),
                            cursor.getDouble(1)
                        )
                    } else {
                        null
                    }
                } finally {
                    // Like kind 0, the query is released as soon as the single row has been read.
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    // Releases the query for the kind whose call() leaves it open.
    public fun finalize() {
        when (this.kind) {
            1 -> statement.release()
        }
    }
}
