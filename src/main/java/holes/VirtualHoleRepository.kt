package holes

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.account.UserRepository
import app.distance2.DistanceFormatter
import app.golf.ui.VirtualHole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The closest-to-pin holes the app keeps from its initial data (the closest_to_pin_configuration
 * table), for the create-event form: the hole selector's list, and the hole picked there, by its id.
 * A hole's distance (stored in metres) is in the user's distance unit, as the event's game setup shows it.
 */
class VirtualHoleRepository(private val database: RoomDatabase, private val userRepository: UserRepository) {

    private fun distance(metres: Float) = DistanceFormatter(4).format(metres, userRepository.getDistanceType())

    /** Every stored hole, in the table's order: the hole selector's list. */
    suspend fun loadConfigurations(): List<VirtualHole> = withContext(Dispatchers.IO) {
        database.query(SimpleSQLiteQuery("SELECT id, courseName, courseLocation, hole, targetDistance FROM closest_to_pin_configuration")).use { row ->
            buildList {
                while (row.moveToNext()) add(VirtualHole(row.getString(0), row.getString(1), row.getString(2), row.getInt(3).toString(), distance(row.getFloat(4))))
            }
        }
    }

    /** The hole with [id], or none if the stored data has no such hole. */
    suspend fun getVirtualHole(id: String): VirtualHole? = withContext(Dispatchers.IO) {
        database.query(SimpleSQLiteQuery(
            "SELECT courseName, courseLocation, hole, targetDistance FROM closest_to_pin_configuration WHERE id = ?", arrayOf(id))
        ).use { row ->
            if (!row.moveToFirst()) null
            else VirtualHole(id, row.getString(0), row.getString(1), row.getInt(2).toString(), distance(row.getFloat(3)))
        }
    }
}
