package holes

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.golf.ui.VirtualHole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import units.Distance
import units.MetricUnit

/**
 * The closest-to-pin holes the app keeps from its initial data (the closest_to_pin_configuration
 * table), for the create-event form: the hole picked in the hole selector, by its id.
 */
class VirtualHoleRepository(private val database: RoomDatabase) {

    /** The hole with [id], or none if the stored data has no such hole. */
    suspend fun getVirtualHole(id: String): VirtualHole? = withContext(Dispatchers.IO) {
        database.query(SimpleSQLiteQuery(
            "SELECT courseName, courseLocation, hole, targetDistance FROM closest_to_pin_configuration WHERE id = ?", arrayOf(id))
        ).use { row ->
            if (!row.moveToFirst()) null
            else VirtualHole(id, row.getString(0), row.getString(1), row.getInt(2).toString(), Distance(row.getFloat(3), MetricUnit))
        }
    }
}
