package courses

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.model.NamedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The approach-challenge courses the app keeps from its initial data (the approach_shot_courses
 * table), for the create-event form: the course selector's list, and the course picked there, by its id.
 */
class ApproachCoursesRepository(private val database: RoomDatabase) {

    /** Every stored course (its id, name and location), in the table's order: the course selector's list. */
    suspend fun loadCourses(): List<NamedItem> = withContext(Dispatchers.IO) {
        database.query(SimpleSQLiteQuery("SELECT id, name, location FROM approach_shot_courses")).use { row ->
            buildList { while (row.moveToNext()) add(NamedItem(row.getString(0), row.getString(1), row.getString(2))) }
        }
    }

    /** The course with [id] (its id, name and location), or none if the stored data has no such course. */
    suspend fun getCourse(id: String): NamedItem? = withContext(Dispatchers.IO) {
        database.query(SimpleSQLiteQuery("SELECT name, location FROM approach_shot_courses WHERE id = ?", arrayOf(id))).use { row ->
            if (!row.moveToFirst()) null else NamedItem(id, row.getString(0), row.getString(1))
        }
    }
}
