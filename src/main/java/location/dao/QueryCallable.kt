/*
 * Runs a prepared Room query against a CourseDao's database as a Callable and maps the rows
 * according to kind. Kind 0 gives one VirtualCourse, kind 1 gives a list of NamedItem, and kind 2
 * gives one NamedItem. Any other kind gives one Course read from the closest-to-pin column layout.
 * The single-row kinds return null when no row matches. Only the default branch releases the query
 * inside call; kinds 0 to 2 close just the cursor and leave the release to finalize, so the
 * callable can be run more than once.
 */
package location.dao

import androidx.room.RoomSQLiteQuery
import app.model.Course
import app.model.NamedItem
import app.model.VirtualCourse
import java.util.concurrent.Callable

class QueryCallable(
    val dao: CourseDao,
    val statement: RoomSQLiteQuery,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        // kind is fixed for the object's lifetime, so the same instance always produces the same
        // result type.
        return when (kind) {
            0 -> {
                // The query uses the database field of the CourseDao passed in, but none of
                // CourseDao's own methods are called.
                val cursor = DBUtil.query(dao.database, statement, false)
                try {
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location")
                    val parIndex = CursorUtil.getColumnIndexOrThrow(cursor, "par")
                    val decommissionedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decommissioned")
                    val favTeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favTeeId")
                    val favHoleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favHoleTypeOrdinal")
                    val uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
                    // Only the first row is mapped, and later rows are ignored.
                    if (cursor.moveToFirst()) {
                        val virtualCourse = VirtualCourse()
                        virtualCourse.id = cursor.getString(idIndex)
                        virtualCourse.name = cursor.getString(nameIndex)
                        virtualCourse.location = cursor.getString(locationIndex)
                        virtualCourse.par = cursor.getInt(parIndex)
                        // A non-zero stored value means decommissioned; 0 means it is not.
                        virtualCourse.decommissioned = cursor.getInt(decommissionedIndex) != 0
                        virtualCourse.favTeeId = if (cursor.isNull(favTeeIdIndex)) null else cursor.getString(favTeeIdIndex)
                        virtualCourse.favHoleTypeOrdinal = cursor.getInt(favHoleTypeIndex)
                        virtualCourse.uuid = cursor.getString(uuidIndex)
                        virtualCourse
                    } else {
                        // No match gives null rather than an empty VirtualCourse.
                        null
                    }
                } finally {
                    // The query is not released here; finalize releases it for kind 0.
                    cursor.close()
                }
            }
            1 -> {
                val cursor = DBUtil.query(dao.database, statement, false)
                try {
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location")
                    // The query may select any columns, as long as id, name and location are among
                    // them, since only those three are read.
                    val result = ArrayList<NamedItem>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getString(idIndex)
                        val name = cursor.getString(nameIndex)
                        // id and name are required; location becomes null when the column holds
                        // SQL NULL.
                        result.add(
                            NamedItem(
                                id,
                                name,
                                if (cursor.isNull(locationIndex)) null else cursor.getString(locationIndex)
                            )
                        )
                    }
                    result
                } finally {
                    cursor.close()
                }
            }
            2 -> {
                val cursor = DBUtil.query(dao.database, statement, false)
                try {
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location")
                    // This is the single-row form of kind 1, with the same three columns and the
                    // same null handling for location.
                    if (cursor.moveToFirst()) {
                        NamedItem(
                            cursor.getString(idIndex),
                            cursor.getString(nameIndex),
                            if (cursor.isNull(locationIndex)) null else cursor.getString(locationIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 reaches this branch, which expects the
                // closest-to-pin layout that uses courseName and courseLocation rather than name
                // and location.
                val cursor = DBUtil.query(dao.database, statement, false)
                try {
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseName")
                    val locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseLocation")
                    val holeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hole")
                    val teeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tee")
                    val distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetDistance")
                    val extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leaderboardConfigurationId")
                    val subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle")
                    if (cursor.moveToFirst()) {
                        // The constructor argument order matches
                        // CourseDao.getClosestToPinConfigurations, so a change to Course's
                        // constructor has to be made in both places.
                        val course = Course(
                            cursor.getString(idIndex),
                            cursor.getString(nameIndex),
                            cursor.getString(locationIndex),
                            cursor.getInt(holeIndex),
                            cursor.getInt(teeIndex),
                            cursor.getDouble(distanceIndex),
                            if (cursor.isNull(extraIndex)) null else cursor.getString(extraIndex)
                        )
                        // subtitle is set after construction because it is not a constructor
                        // argument.
                        course.subtitle = if (cursor.isNull(subtitleIndex)) null else cursor.getString(subtitleIndex)
                        course
                    } else {
                        null
                    }
                } finally {
                    // This is the only branch in this class that releases the query inside call,
                    // which is why finalize leaves the default kind out.
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    // Releases the query for the kinds whose call() leaves it open.
    public fun finalize() {
        // Kinds 0, 1 and 2 each get a release here because their finally blocks close only the
        // cursor; adding a release for other kinds would release a query that call already gave
        // back.
        when (this.kind) {
            0 -> statement.release()
            1 -> statement.release()
            2 -> statement.release()
        }
    }
}
