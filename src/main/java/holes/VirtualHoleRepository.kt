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
 * table), for the create-event form: the hole selector's list, and the hole picked there, by its id.
 */
class VirtualHoleRepository(private val database: RoomDatabase) {

    /** Every stored hole, in the table's order: the hole selector's list. */
    suspend fun loadConfigurations(): List<VirtualHole> = withContext(Dispatchers.IO) {
        database.query(SimpleSQLiteQuery("SELECT id, courseName, courseLocation, hole, targetDistance FROM closest_to_pin_configuration")).use { row ->
            buildList {
                while (row.moveToNext()) add(VirtualHole(row.getString(0), row.getString(1), row.getString(2), row.getInt(3).toString(), Distance(row.getFloat(4), MetricUnit)))
            }
        }
    }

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
