package app.activity

import androidx.room.util.appendPlaceholders
import dao.ClubItem
import java.util.concurrent.Callable
import org.threeten.bp.OffsetDateTime

/**
 * The assignments DAO's write of the time the given assignments were last viewed (the R8-merged
 * DatabaseWriteCallable's assignments case, taken in place): the time goes through the DAO's date
 * converter, a null from it binds SQL NULL, and the ids bind from index 2 in list order.
 */
class MarkViewedCallable(
    private val dao: ClubItem,
    private val ids: List<String>,
    private val lastViewed: OffsetDateTime,
) : Callable<Unit> {

    override fun call() {
        val builder = StringBuilder("UPDATE assignments SET lastViewed = ? WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        val statement = dao.database.compileStatement(builder.toString())
        val text = ClubItem.getDateConverter(dao).format(lastViewed)
        if (text == null) statement.bindNull(1) else statement.bindString(1, text)
        ids.forEachIndexed { index, id -> statement.bindString(index + 2, id) }
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
