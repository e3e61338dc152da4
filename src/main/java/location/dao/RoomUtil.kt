package location.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's CursorUtil and DBUtil as the Java classes that the DAOs here call them by: Kotlin code
 * reaches Room's file facades only through their top-level functions.
 */
object CursorUtil {
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)
}

object DBUtil {
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal? = null): Cursor =
        androidx.room.util.query(db, query, maybeCopy, signal)
}
