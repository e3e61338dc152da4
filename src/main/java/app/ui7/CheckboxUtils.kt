@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.ui7

import android.database.Cursor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import app.theme.AppColors
import app.theme.BorderColors
import app.theme.BorderWidths
import app.theme.CornerRadii
import app.theme.Sizes
import app.theme.Spacing
import java.util.TreeMap

@JvmField
var cachedState: ImageVector? = null

@Composable
fun CheckboxRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    // Local toggle state, seeded from checked; each tap updates it before calling onCheckedChange,
    // so the box redraws from this value rather than from the caller's.
    var isChecked by remember { mutableStateOf(checked) }
    val shape = RoundedCornerShape(CornerRadii.small)

    Surface(
        modifier =
            modifier.size(Sizes.checkbox).toggleable(
                value = isChecked,
                role = Role.Checkbox,
                onValueChange = { newState ->
                    isChecked = newState
                    onCheckedChange(newState)
                },
            ),
        shape = shape,
        color = if (isChecked) AppColors.accent else AppColors.surface,
        border =
            if (enabled) {
                // When enabled, the box gets the thick strong border; when not enabled, a checked
                // box has no border and an unchecked one gets the thin subtle border.
                BorderStroke(BorderWidths.thick, BorderColors.strong)
            } else if (isChecked) {
                null
            } else {
                BorderStroke(BorderWidths.thin, BorderColors.subtle)
            },
    ) {
        // 如果 checked 为 true，则显示 Icons.Default.Check
        if (isChecked) {
            // The icon has no content description because the toggleable modifier with
            // Role.Checkbox supplies the accessibility semantics.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun LabeledCheckbox(
    checked: Boolean,
    label: String,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    CheckboxLayout(checked, enabled, onCheckedChange) {
        Text(text = label)
    }
}

@Composable
fun CheckboxWithTextTap(
    checked: Boolean,
    text: AnnotatedString,
    onCheckedChange: (Boolean) -> Unit,
    onTextTap: () -> Unit,
) {
    // Passes false for enabled, so the box shows only the no-border or thin-border styles; taps on
    // the text call onTextTap rather than toggling.
    CheckboxLayout(checked, false, onCheckedChange) {
        Text(text = text, modifier = Modifier.clickable { onTextTap() })
    }
}

@Composable
fun CheckboxLayout(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox gets Spacing.medium padding inside the row, on top of the same spacedBy gap
        // before the content.
        CheckboxRow(checked, onCheckedChange, Modifier.padding(Spacing.medium), enabled)
        content()
    }
}

/**
 * Reads from the cursor's current position to the end and leaves the cursor open for the caller.
 * Rows come back in the natural order of TableInfo.ForeignKeyWithSequence, not cursor order.
 */
fun readForeignKeys(cursor: Cursor): List<TableInfo.ForeignKeyWithSequence> {
    val idColumn = cursor.getColumnIndex("id")
    val seqColumn = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    return buildList {
        // moveToNext starts from the cursor's current position, so rows already passed are
        // skipped; a cursor positioned before the first row yields every row.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idColumn)
            val seq = cursor.getInt(seqColumn)
            val table = cursor.getString(fromColumnIndex)
            val foreignTable = cursor.getString(toColumnIndex)
            add(
                TableInfo.ForeignKeyWithSequence(
                    id, seq, table, foreignTable
                )
            )
        }
    }.sorted()
}

fun readIndexInfo(db: SupportSQLiteDatabase, name: String, unique: Boolean): TableInfo.Index? {
    val cursor = db.query("PRAGMA index_xinfo(`$name`)")
    return cursor.use {
        val seqColumn = it.getColumnIndex("seqno")
        val cidColumn = it.getColumnIndex("cid")
        val nameColumn = it.getColumnIndex("name")
        val orderColumn = it.getColumnIndex("desc")

        // Check if any column does not exist
        if (seqColumn == -1 || cidColumn == -1 || nameColumn == -1 || orderColumn == -1) {
            // Returning here still closes the cursor, because use closes it on any exit.
            return null
        }

        // TreeMaps keyed by seqno restore index order whatever the row order; rows (seqno 1, b,
        // desc 1) and (seqno 0, a, desc 0) give columns [a, b] and orders [ASC, DESC].
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()

        while (it.moveToNext()) {
            // SQLite reports a negative cid for the rowid and for expression entries, which have
            // no column name, so those rows are dropped.
            if (it.getInt(cidColumn) < 0) continue
            val seqno = it.getInt(seqColumn)
            val columnName = it.getString(nameColumn)
            val order = if (it.getInt(orderColumn) > 0) "DESC" else "ASC"
            columnsMap[seqno] = columnName
            ordersMap[seqno] = order
        }

        val columns = columnsMap.values.toList()
        val orders = ordersMap.values.toList()

        TableInfo.Index(name, unique, columns, orders)
    }
}
