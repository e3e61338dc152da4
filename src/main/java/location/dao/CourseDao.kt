/*
 * Reads golf-course-related rows from the Room database behind AppDatabase_Impl and maps them into
 * app model objects. Every read method follows the same order: acquire a RoomSQLiteQuery, run
 * Room's suspending-transaction check, open a cursor through DBUtil, resolve column positions by
 * name, copy each row into a model, then close the cursor and release the query in a finally
 * block. Only getVirtualTees takes a parameter and binds it; the other reads return whole tables.
 * The adapter and statement fields are built once per DAO on the same database, but no method here
 * uses them.
 */
package location.dao

import androidx.room.RoomSQLiteQuery
import adapter.EntityDeleteAdapter
import app.event.store.MultiTableDeleteStatement
import app.model.ConfigEntry
import app.model.Course
import app.model.DefaultItemGroup
import app.model.DefaultItemList
import app.model.Tee
import app.model.VirtualCourse
import com.dralatia.library.persistence.AppDatabase_Impl

class CourseDao(val database: AppDatabase_Impl) {

    /**
     * Seven EntityDeleteAdapter holders, each built on this DAO's database with its own integer
     * argument; the read methods below go straight to database and never touch these.
     */
    val virtualCourseAdapter = EntityDeleteAdapter(database, 6)
    val assessmentConfigAdapter = EntityDeleteAdapter(database, 7)
    val closestToPinConfigAdapter = EntityDeleteAdapter(database, 8)
    val drivingChallengeConfigAdapter = EntityDeleteAdapter(database, 9)
    val drivingChallengeCourseAdapter = EntityDeleteAdapter(database, 10)
    val virtualTeeAdapter = EntityDeleteAdapter(database, 11)
    val gameRoundAdapter = EntityDeleteAdapter(database, 12)
    /**
     * Seven MultiTableDeleteStatement holders on the same database; their integers do not follow
     * the adapters' order (28 and 29 come first, then 23 to 27), so match fields by name, not by
     * position.
     */
    val virtualCourseStatement = MultiTableDeleteStatement(database, 28)
    val assessmentConfigStatement = MultiTableDeleteStatement(database, 29)
    val closestToPinConfigStatement = MultiTableDeleteStatement(database, 23)
    val drivingChallengeConfigStatement = MultiTableDeleteStatement(database, 24)
    val drivingChallengeCourseStatement = MultiTableDeleteStatement(database, 25)
    val virtualTeeStatement = MultiTableDeleteStatement(database, 26)
    val gameRoundStatement = MultiTableDeleteStatement(database, 27)

    fun getVirtualCourses(): ArrayList<VirtualCourse> {
        // The second argument of acquire is the number of bind parameters; 0 here because the SQL
        // has no placeholders.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM virtual_courses",
            0
        )
        // Room's guard against running this blocking query inside a suspending transaction from
        // the wrong thread; it has to run before the cursor is opened.
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false)
        try {
            // Column positions are resolved once before the loop so each row is read by index;
            // renaming a column in SQL means changing the string here too.
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location")
            val parIndex = CursorUtil.getColumnIndexOrThrow(cursor, "par")
            val decommissionedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decommissioned")
            val favTeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favTeeId")
            val favHoleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favHoleTypeOrdinal")
            val uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
            // The cursor's row count sets the capacity, so an empty table gives an empty list
            // rather than null.
            val result = ArrayList<VirtualCourse>(cursor.count)
            while (cursor.moveToNext()) {
                val item = VirtualCourse()
                item.id = cursor.getString(idIndex)
                item.name = cursor.getString(nameIndex)
                item.location = cursor.getString(locationIndex)
                item.par = cursor.getInt(parIndex)
                // SQLite has no boolean type, so the flag is stored as an integer: 0 reads as
                // false, and 1 or any other non-zero value reads as true.
                item.decommissioned = cursor.getInt(decommissionedIndex) != 0
                // favTeeId is the only nullable column in this mapping, so it goes through isNull;
                // the other columns are read directly and are assumed to hold values.
                item.favTeeId = if (cursor.isNull(favTeeIdIndex)) null else cursor.getString(favTeeIdIndex)
                // The ordinal is copied as a raw Int; this method never turns it into an enum or
                // checks its range.
                item.favHoleTypeOrdinal = cursor.getInt(favHoleTypeIndex)
                item.uuid = cursor.getString(uuidIndex)
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun getAssessmentConfigurations(): ArrayList<DefaultItemGroup> {
        // Same pattern as getVirtualCourses, but rows from assessment_configurations become
        // DefaultItemGroup objects with only four columns copied.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM assessment_configurations",
            0
        )
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val favTeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favTeeId")
            val subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle")
            val uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
            val result = ArrayList<DefaultItemGroup>(cursor.count)
            while (cursor.moveToNext()) {
                val item = DefaultItemGroup()
                item.id = cursor.getString(idIndex)
                // favTeeId and subtitle may be SQL NULL and become Kotlin null; id and uuid are
                // read unguarded.
                item.favTeeId = if (cursor.isNull(favTeeIdIndex)) null else cursor.getString(favTeeIdIndex)
                item.subtitle = if (cursor.isNull(subtitleIndex)) null else cursor.getString(subtitleIndex)
                item.uuid = cursor.getString(uuidIndex)
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun getClosestToPinConfigurations(): ArrayList<Course> {
        // Reads closest_to_pin_configuration, whose column names (courseName, courseLocation,
        // targetDistance) differ from the virtual_courses table.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM closest_to_pin_configuration",
            0
        )
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseName")
            val locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseLocation")
            val holeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hole")
            val teeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tee")
            val distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetDistance")
            // The leaderboardConfigurationId column is held in clubIndex and passed as Course's
            // nullable seventh constructor argument.
            val clubIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leaderboardConfigurationId")
            val subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle")
            val result = ArrayList<Course>(cursor.count)
            while (cursor.moveToNext()) {
                // The order of Course's constructor arguments matters: id, name, location, hole,
                // tee, distance as a Double, then the nullable id. Swapping hole and tee would
                // still compile, because both are Int.
                val item = Course(
                    cursor.getString(idIndex),
                    cursor.getString(nameIndex),
                    cursor.getString(locationIndex),
                    cursor.getInt(holeIndex),
                    cursor.getInt(teeIndex),
                    cursor.getDouble(distanceIndex),
                    if (cursor.isNull(clubIndex)) null else cursor.getString(clubIndex)
                )
                // subtitle is not a constructor parameter, so it is set after construction.
                item.subtitle = if (cursor.isNull(subtitleIndex)) null else cursor.getString(subtitleIndex)
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun getDrivingChallengeConfigurations(): ArrayList<DefaultItemList> {
        // driving_challenge_configurations has the same four columns as assessment_configurations,
        // but its rows map to DefaultItemList instead of DefaultItemGroup.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM driving_challenge_configurations",
            0
        )
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val favTeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favTeeId")
            val subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle")
            val uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
            val result = ArrayList<DefaultItemList>(cursor.count)
            while (cursor.moveToNext()) {
                val item = DefaultItemList()
                item.id = cursor.getString(idIndex)
                item.favTeeId = if (cursor.isNull(favTeeIdIndex)) null else cursor.getString(favTeeIdIndex)
                item.subtitle = if (cursor.isNull(subtitleIndex)) null else cursor.getString(subtitleIndex)
                item.uuid = cursor.getString(uuidIndex)
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun getDrivingChallengeCourses(): ArrayList<ConfigEntry> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM driving_challenge_courses",
            0
        )
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val configIndex = CursorUtil.getColumnIndexOrThrow(cursor, "configId")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val result = ArrayList<ConfigEntry>(cursor.count)
            while (cursor.moveToNext()) {
                // Each row becomes a ConfigEntry built from id, configId and name in that order;
                // none of these are null-checked.
                result.add(
                    ConfigEntry(
                        cursor.getString(idIndex),
                        cursor.getString(configIndex),
                        cursor.getString(nameIndex)
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun getVirtualTees(courseId: String): ArrayList<Tee> {
        // This is the only query with a placeholder, so acquire is told to expect 1 bind argument.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM virtual_tees WHERE courseId = ?",
            1
        )
        // SQLite bind positions start at 1, so courseId fills the single ?. For example,
        // getVirtualTees("c1") returns only rows whose courseId is "c1", and an unknown id gives
        // an empty list.
        statement.bindString(1, courseId)
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false)
        return try {
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color")
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
            val courseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseId")
            val result = ArrayList<Tee>(cursor.count)
            while (cursor.moveToNext()) {
                // Tee is built from name, color and id; the uuid and courseId columns are applied
                // afterwards through fullId and setSuffix.
                val tee = Tee(
                    cursor.getString(nameIndex),
                    cursor.getString(colorIndex),
                    cursor.getString(idIndex)
                )
                tee.fullId = cursor.getString(uuidIndex)
                // The courseId column is checked for null before it is passed to setSuffix, even
                // though the WHERE clause matched it.
                tee.setSuffix(if (cursor.isNull(courseIdIndex)) null else cursor.getString(courseIdIndex))
                result.add(tee)
            }
            // Here try is used as an expression, so the list becomes the return value and the
            // finally block still runs afterwards.
            result
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
