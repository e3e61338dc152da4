/*
 * Runs a prepared query against the activity database and turns cursor rows into Assignment
 * objects. The status name is parsed into the status enum, the activities column is decoded from
 * JSON through the converter's adapter, and every date column goes through the date converter. The
 * kind given at construction decides the result: 0 gives the first row as one Assignment or null,
 * and any other value gives all rows as a list. The cursor opened in call is closed before call
 * returns or throws, but the query object is released only from finalize.
 */
package app.activity

import app.assignment3.ActivitiesConverter
import app.assignment3.Assignment
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as runQuery
import com.dralatia.coach.model.Activity
import dao.ClubItem
import java.util.concurrent.Callable
import org.threeten.bp.OffsetDateTime
import androidx.room.RoomSQLiteQuery
import app.type.AssignmentStatus as ActivityStatus

/**
 * Holds the database, query and kind for one deferred read; each call reruns the query on a new
 * cursor and builds new objects from its rows.
 */
class ActivityQueryCallable(
    val database: ActivityDatabase,
    val query: RoomSQLiteQuery,
    val kind: Int
) : Callable<Any?> {

    /**
     * Returns Any? so both shapes fit: an Assignment? for kind 0 and an ArrayList<Assignment>
     * otherwise, so callers must cast according to the kind they passed.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Opens the cursor with no copy requested and no cancellation signal; everything
                // after this sits inside try, so the cursor is closed even when a conversion
                // throws.
                val _result = runQuery(database.database, query, false, null)
                try {
                    // Column positions are looked up by name once, before any row is read, so a
                    // result set missing any of these ten columns throws here rather than
                    // returning partial data.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_result, "id")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(_result, "title")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(_result, "description")
                    val _cursorIndexOfLastUpdated = getColumnIndexOrThrow(_result, "lastUpdated")
                    val _cursorIndexOfStatus = getColumnIndexOrThrow(_result, "status")
                    val _cursorIndexOfActivities = getColumnIndexOrThrow(_result, "activities")
                    val _cursorIndexOfLastViewed = getColumnIndexOrThrow(_result, "lastViewed")
                    val _cursorIndexOfCompletedAt = getColumnIndexOrThrow(_result, "completedAt")
                    val _cursorIndexOfStartTime = getColumnIndexOrThrow(_result, "startTime")
                    val _cursorIndexOfDueTime = getColumnIndexOrThrow(_result, "dueTime")
                    // Only the first row is read: with three matching rows the other two are
                    // ignored, and with zero rows the result is null rather than an exception.
                    val _result_1: Assignment?
                    if (_result.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _result.getString(_cursorIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _result.getString(_cursorIndexOfTitle)
                        // Nullable columns are tested with isNull first, so an SQL NULL becomes
                        // Kotlin null instead of being read as text; id, title, status and
                        // activities get no such test.
                        val _tmpDescription: String?
                        if (_result.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _result.getString(_cursorIndexOfDescription)
                        }
                        val _tmp: String?
                        if (_result.isNull(_cursorIndexOfLastUpdated)) {
                            _tmp = null
                        } else {
                            _tmp = _result.getString(_cursorIndexOfLastUpdated)
                        }
                        val _tmpLastUpdated: OffsetDateTime?
                        _tmpLastUpdated = ClubItem.getDateConverter(database).fromString(_tmp)
                        // lastUpdated is required: if the converted value is null, whether from a
                        // NULL column or from the converter, the whole call ends with
                        // IllegalStateException and no Assignment is built.
                        if (_tmpLastUpdated == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.threeten.bp.OffsetDateTime', but it was NULL.")
                        }
                        val _tmpStatus: ActivityStatus
                        val _tmp_1: String
                        _tmp_1 = _result.getString(_cursorIndexOfStatus)
                        // The stored text must exactly match an enum constant name; valueOf throws
                        // IllegalArgumentException for any other string, including a name in
                        // different case.
                        _tmpStatus = ActivityStatus.valueOf(_tmp_1)
                        val _tmpActivities: List<Activity>
                        val _tmp_2: String
                        _tmp_2 = _result.getString(_cursorIndexOfActivities)
                        val _activitiesConverter = ClubItem.getActivitiesConverter(database)
                        // The activities JSON is decoded with the registry adapter for
                        // ActivitiesConverter.type, and a null decode result is turned into
                        // IllegalStateException.
                        _tmpActivities = _activitiesConverter.registry.adapter<List<Activity>>(ActivitiesConverter.type).fromJson(_tmp_2) as List<Activity>?
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.dralatia.coach.model.Activity>', but it was NULL.")
                        // lastViewed, completedAt, startTime and dueTime are optional: whatever
                        // the date converter returns, null included, goes straight to the
                        // constructor.
                        val _tmpLastViewed: OffsetDateTime?
                        val _tmp_3: String?
                        if (_result.isNull(_cursorIndexOfLastViewed)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _result.getString(_cursorIndexOfLastViewed)
                        }
                        _tmpLastViewed = ClubItem.getDateConverter(database).fromString(_tmp_3)
                        val _tmpCompletedAt: OffsetDateTime?
                        val _tmp_4: String?
                        if (_result.isNull(_cursorIndexOfCompletedAt)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _result.getString(_cursorIndexOfCompletedAt)
                        }
                        _tmpCompletedAt = ClubItem.getDateConverter(database).fromString(_tmp_4)
                        val _tmpStartTime: OffsetDateTime?
                        val _tmp_5: String?
                        if (_result.isNull(_cursorIndexOfStartTime)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _result.getString(_cursorIndexOfStartTime)
                        }
                        _tmpStartTime = ClubItem.getDateConverter(database).fromString(_tmp_5)
                        val _tmpDueTime: OffsetDateTime?
                        val _tmp_6: String?
                        if (_result.isNull(_cursorIndexOfDueTime)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _result.getString(_cursorIndexOfDueTime)
                        }
                        _tmpDueTime = ClubItem.getDateConverter(database).fromString(_tmp_6)
                        // Arguments are positional, so a change to the field order of Assignment
                        // must be mirrored here and in the list branch.
                        _result_1 =
                            Assignment(_tmpId,_tmpTitle,_tmpDescription,_tmpLastUpdated,_tmpStatus,_tmpActivities,_tmpLastViewed,_tmpCompletedAt,_tmpStartTime,_tmpDueTime)
                    } else {
                        _result_1 = null
                    }
                    return _result_1
                } finally {
                    // The close runs after the return value is computed, on both the normal and
                    // the throwing path.
                    _result.close()
                }
            }
            else -> {
                // Uses the same column lookups and per-row conversions as kind 0 but reads every
                // row, so any change to one branch's mapping has to be repeated in the other.
                val _result = runQuery(database.database, query, false, null)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_result, "id")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(_result, "title")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(_result, "description")
                    val _cursorIndexOfLastUpdated = getColumnIndexOrThrow(_result, "lastUpdated")
                    val _cursorIndexOfStatus = getColumnIndexOrThrow(_result, "status")
                    val _cursorIndexOfActivities = getColumnIndexOrThrow(_result, "activities")
                    val _cursorIndexOfLastViewed = getColumnIndexOrThrow(_result, "lastViewed")
                    val _cursorIndexOfCompletedAt = getColumnIndexOrThrow(_result, "completedAt")
                    val _cursorIndexOfStartTime = getColumnIndexOrThrow(_result, "startTime")
                    val _cursorIndexOfDueTime = getColumnIndexOrThrow(_result, "dueTime")
                    // Capacity comes from the cursor's row count so the list does not grow while
                    // filling; with zero rows the loop never runs and an empty list is returned.
                    val _result_1 = ArrayList<Assignment>(_result.count)
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop ends after the last row.
                    while (_result.moveToNext()) {
                        val _item: Assignment
                        val _tmpId: String
                        _tmpId = _result.getString(_cursorIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _result.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String?
                        if (_result.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _result.getString(_cursorIndexOfDescription)
                        }
                        val _tmp: String?
                        if (_result.isNull(_cursorIndexOfLastUpdated)) {
                            _tmp = null
                        } else {
                            _tmp = _result.getString(_cursorIndexOfLastUpdated)
                        }
                        val _tmpLastUpdated: OffsetDateTime?
                        _tmpLastUpdated = ClubItem.getDateConverter(database).fromString(_tmp)
                        // One row with a null lastUpdated throws out of the loop, and the rows
                        // already added are lost with the list.
                        if (_tmpLastUpdated == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.threeten.bp.OffsetDateTime', but it was NULL.")
                        }
                        val _tmpStatus: ActivityStatus
                        val _tmp_1: String
                        _tmp_1 = _result.getString(_cursorIndexOfStatus)
                        _tmpStatus = ActivityStatus.valueOf(_tmp_1)
                        val _tmpActivities: List<Activity>
                        val _tmp_2: String
                        _tmp_2 = _result.getString(_cursorIndexOfActivities)
                        val _activitiesConverter = ClubItem.getActivitiesConverter(database)
                        _tmpActivities = _activitiesConverter.registry.adapter<List<Activity>>(ActivitiesConverter.type).fromJson(_tmp_2) as List<Activity>?
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.dralatia.coach.model.Activity>', but it was NULL.")
                        val _tmpLastViewed: OffsetDateTime?
                        val _tmp_3: String?
                        if (_result.isNull(_cursorIndexOfLastViewed)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _result.getString(_cursorIndexOfLastViewed)
                        }
                        _tmpLastViewed = ClubItem.getDateConverter(database).fromString(_tmp_3)
                        val _tmpCompletedAt: OffsetDateTime?
                        val _tmp_4: String?
                        if (_result.isNull(_cursorIndexOfCompletedAt)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _result.getString(_cursorIndexOfCompletedAt)
                        }
                        _tmpCompletedAt = ClubItem.getDateConverter(database).fromString(_tmp_4)
                        val _tmpStartTime: OffsetDateTime?
                        val _tmp_5: String?
                        if (_result.isNull(_cursorIndexOfStartTime)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _result.getString(_cursorIndexOfStartTime)
                        }
                        _tmpStartTime = ClubItem.getDateConverter(database).fromString(_tmp_5)
                        val _tmpDueTime: OffsetDateTime?
                        val _tmp_6: String?
                        if (_result.isNull(_cursorIndexOfDueTime)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _result.getString(_cursorIndexOfDueTime)
                        }
                        _tmpDueTime = ClubItem.getDateConverter(database).fromString(_tmp_6)
                        _item =
                            Assignment(_tmpId,_tmpTitle,_tmpDescription,_tmpLastUpdated,_tmpStatus,_tmpActivities,_tmpLastViewed,_tmpCompletedAt,_tmpStartTime,_tmpDueTime)
                        // Rows are appended in cursor order, so the list keeps whatever ordering
                        // the query produced.
                        _result_1.add(_item)
                    }
                    return _result_1
                } finally {
                    _result.close()
                }
            }
        }
    }

    /**
     * The query is released only when this object is finalized by the garbage collector, not at
     * the end of call, so call can run more than once before that; both branches release it the
     * same way.
     */
    public fun finalize() {
        when (kind) {
            0 -> query.release()
            else -> query.release()
        }
    }
}
