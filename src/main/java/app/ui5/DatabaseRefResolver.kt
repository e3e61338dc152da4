package app.ui5

import android.database.sqlite.SQLiteDatabase

/**
 * Returns the [c3.b_2] for [database]. Creates a new one when the current
 * ref wraps a different database, otherwise returns the existing one.
 */
internal object DatabaseRefResolver {
    fun getDatabaseRef(refHolder: c3.c_2, database: SQLiteDatabase): c3.b_2 {
        val current = refHolder.a
        // The held ref is reused only when it wraps this database. Otherwise a new ref replaces it
        // in the holder.
        if (current != null && current.a == database) return current
        val ref = c3.b_2(database)
        refHolder.a = ref
        return ref
    }
}
