package location.dao

import androidx.room.RoomDatabase

/**
 * The DAO that InitialDataSaver is handed beside the course tables' one. No file calls a member of
 * it, so it holds only its database, as the app's other DAOs do.
 */
class ClearDataDao(val database: RoomDatabase)
